/*
 * Drives a premium subscription screen: it holds UI, loading and event streams, and its
 * constructor starts coroutines that watch purchase status and subscriptions. launchPurchase logs
 * analytics and builds BillingFlowParams from a BillingPlan's ProductDetails (with an offer token)
 * or its legacy SkuDetails. It then launches the Play Billing flow, or, if the repository's client
 * is not ready, asks for a reconnect and treats the attempt as failed. Any failure sets
 * loadingState to PurchaseFailed and logs failure events. Purchase updates and plan loading run as
 * coroutines in viewModelScope.
 */
package app.premium.ui;

import android.app.Application;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.Objects;

import analytics.Analytics;
import billing.ReconnectBillingClient;
import billing.SubscriptionArgs;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import billing.BillingPlan;
import purchase.PurchaseStatusStream;
import ixvelio.app.remove.error.PurchaseFailedException;
import ixvelio.app.remove.repository.SubscriptionRepository;
import app.premium2.SubscriptionViewModel;
import timber.log.Timber;

public final class PremiumViewModel extends SubscriptionViewModel {
   /**
    * Starts with planType DealType.NORMAL, so isDradeLin returns false until some coroutine
    * replaces this state.
    */
   public final MutableStateFlow<PremiumUiState> uiState = StateFlowKt.MutableStateFlow(new PremiumUiState(null, null, DealType.NORMAL, null, null, false, false, 0L, 0L, null));
   public final MutableLiveData events = new MutableLiveData();
   /**
    * Capacity 0 with SUSPEND makes this a rendezvous channel: a sender suspends until a collector
    * receives the value.
    */
   public final Channel effects = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
   /**
    * Starts as HideLoading; launchPurchase moves it to PurchaseFailed when launching the flow
    * fails.
    */
   public final MutableStateFlow<LoadingEvent> loadingState = StateFlowKt.MutableStateFlow(LoadingEvent.HideLoading);

   public PremiumViewModel(SubscriptionArgs subscriptionArgs, SubscriptionRepository repository, Application application, PurchaseStatusStream purchaseStatusStream) {
      super(subscriptionArgs, repository, application, purchaseStatusStream);
      // Both observers are launched in viewModelScope, so they are cancelled when the ViewModel is
      // cleared; the purchase-status observer runs on the IO dispatcher.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ObservePurchaseStatus(purchaseStatusStream, null));
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveSubscriptions(repository, this, null));
   }

   @Override
   public final void onPurchasesUpdated(List purchaseToBillingPlans) {
      // The list is handed to a coroutine, so this callback returns at once and the update work
      // runs later in viewModelScope.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseUpdateCoroutine(purchaseToBillingPlans, this, null));
   }

   public final void launchPurchase(FragmentActivity activity, BillingPlan billingPlan, boolean useBasePlan) {
      Bundle clickBundle = new Bundle();
      clickBundle.putAll(BundleKt.bundleOf(new Pair<>("product_id", billingPlan.productId())));
      // Two click events are logged with the same product_id before any check, so they are
      // recorded even when the method later returns early or fails.
      Analytics.getInstance().logEvent("PREMIUM_PLAN_CLICK_SUBSCRIBE", clickBundle);
      Bundle purchasingBundle = new Bundle();
      purchasingBundle.putAll(BundleKt.bundleOf(new Pair<>("product_id", billingPlan.productId())));
      Analytics.getInstance().logEvent("PREMIUM_PLAN_PURCHASING", purchasingBundle);
      // A third event is logged only when the current UI state is a limited deal.
      if (this.isDradeLin()) {
         Analytics.getInstance().logEvent("LIMITED_DEAL_SCREEN_CLICK_SUBSCRIBE", BundleKt.bundleOf(new Pair<>("product_id", billingPlan.productId())));
      }

      BillingFlowParams billingFlowParams;
      if (billingPlan.productDetails != null) {
         // Stays empty when no token is found, and the empty string is then passed to
         // setOfferToken.
         String offerToken = "";
         String token;
         // Use the first subscription offer unless the base plan was requested; otherwise use the selected offer.
         if (billingPlan.hasOffers() && (!billingPlan.hasOffers() || !useBasePlan)) {
            ProductDetails productDetails = billingPlan.productDetails;
            List<ProductDetails.SubscriptionOfferDetails> offers;
            ProductDetails.SubscriptionOfferDetails firstOffer;
            if (productDetails != null && (offers = productDetails.getSubscriptionOfferDetails()) != null) {
               firstOffer = CollectionsKt.firstOrNull(offers);
            } else {
               firstOffer = null;
            }

            if (firstOffer != null) {
               token = firstOffer.getOfferToken();
            } else {
               token = null;
            }

            if (token != null) {
               offerToken = token;
            }
         } else {
            ProductDetails.SubscriptionOfferDetails selectedOffer = (ProductDetails.SubscriptionOfferDetails) billingPlan.offerDetailsFlow.getValue();
            if (selectedOffer != null) {
               token = selectedOffer.getOfferToken();
            } else {
               token = null;
            }

            if (token != null) {
               offerToken = token;
            }
         }

         BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder();
         BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
         productDetailsParamsBuilder.setProductDetails(billingPlan.productDetails);
         productDetailsParamsBuilder.setOfferToken(offerToken);
         List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = CollectionsKt.listOf(productDetailsParamsBuilder.build());
         billingFlowParamsBuilder.setProductDetailsParamsList(productDetailsParamsList);
         billingFlowParams = billingFlowParamsBuilder.build();
      } else {
         SkuDetails skuDetails = billingPlan.skuDetails;
         if (skuDetails == null) {
            // With neither ProductDetails nor SkuDetails the method returns without touching
            // loadingState or logging a failure event.
            return;
         }

         BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder();
         billingFlowParamsBuilder.setSkuDetails(skuDetails);
         billingFlowParams = billingFlowParamsBuilder.build();
      }

      SubscriptionRepository subscriptionRepository = this.getSubscriptionRepository();
      BillingResult billingResult;
      // When not ready, a reconnect is started in the repository's own scope, and a result with
      // response code -1 (SERVICE_DISCONNECTED in Play Billing) is built so the failure branch
      // below runs.
      if (!subscriptionRepository.isReady()) {
         Exception notReadyException = new Exception("launchBillingFlow: BillingClient is not ready");
         Timber.Forest forest = Timber.Forest;
         forest.tag("LogService");
         forest.e(notReadyException, "launchBillingFlow");
         BuildersKt.launch(subscriptionRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReconnectBillingClient(subscriptionRepository, null));
         billingResult = BillingResult.newBuilder().setResponseCode(-1).setDebugMessage("BillingClient is not ready").build();
      } else {
         BillingClient billingClient = subscriptionRepository.billingClient;
         // Throws NullPointerException if the repository reports ready while its billingClient
         // field is null.
         Objects.requireNonNull(billingClient);
         billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
      }

      // 0 is BillingResponseCode.OK; any other code, including the -1 built above, counts as a
      // failed launch.
      if (billingResult.getResponseCode() != 0) {
         PurchaseFailedException purchaseFailedException = new PurchaseFailedException("Unable to purchase product " + billingPlan.productId() + ", error: " + billingResult.getDebugMessage());
         Timber.Forest.e(purchaseFailedException);
         Bundle failedBundle = new Bundle();
         failedBundle.putAll(BundleKt.bundleOf(new Pair<>("product_id", billingPlan.productId()), new Pair<>("response_code", String.valueOf(billingResult.getResponseCode()))));
         Analytics.getInstance().logEvent("PREMIUM_PLAN_PURCHASED_FAILED", failedBundle);
         MutableStateFlow<LoadingEvent> loading = this.loadingState;
         LoadingEvent current;
         // The compare-and-set loop retries if another writer changes the value between read and
         // write; the result is always PurchaseFailed whatever the previous state was.
         do {
            current = loading.getValue();
         } while (!loading.compareAndSet(current, LoadingEvent.PurchaseFailed));

         Bundle popupBundle = new Bundle();
         popupBundle.putAll(BundleKt.bundleOf(new Pair<>("product_id", billingPlan.productId())));
         Analytics.getInstance().logEvent("POPUP_PURCHASED_FAILED", popupBundle);
      }
   }

   /**
    * Returns immediately; the plans are loaded inside a coroutine tied to viewModelScope.
    */
   public final void loadPlans() {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPlansCoroutine(this, null));
   }

   public final boolean isDradeLin() {
      // Compares only the plan type of the latest UI state, so the answer changes as uiState is
      // updated.
      return this.uiState.getValue().getPlanType() == DealType.LIMITED_DEAL;
   }
}
