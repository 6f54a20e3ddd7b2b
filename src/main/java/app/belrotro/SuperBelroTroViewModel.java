/*
 * View model for the fragment. It passes its image, subscription, context and tracking
 * dependencies to SubscriptionViewModel and holds a navigation helper. It also holds the editor
 * state flow that the UI observes.
 */
package app.belrotro;

import android.content.Context;

import app.premium2.SubscriptionViewModel;

import app.remove.subscription.ImageRemover;

import app.tracking.Tracker;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class SuperBelroTroViewModel extends SubscriptionViewModel {
    public final BelroTroNavigation navigation;
    public final MutableStateFlow state;

    public SuperBelroTroViewModel(ImageRemover bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, Tracker tracker, BelroTroNavigation belroTroNavigation) {
        super(bitmapHandler, subscriptionRepository, context, tracker);
        this.navigation = belroTroNavigation;
        // The initial state has no bitmap, a null detected-object list, an empty suggestion list
        // (the constructor rejects null here) and all four flags false.
        this.state = StateFlowKt.MutableStateFlow(new EditorUiState(null, null, EmptyList.INSTANCE, false, false, false, false));
    }
}
