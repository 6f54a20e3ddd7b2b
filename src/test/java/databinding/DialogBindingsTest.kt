package databinding

import android.view.LayoutInflater
import android.view.View
import ixvelio.app.remove.R
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DialogBindingsTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun eachDialogBindingInflatesWithTheViewsItsBindersLookUp() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        // The views ScreenLambda checks beyond the binding's own fields.
        fun has(root: View, vararg ids: Int) = ids.forEach { assertNotNull(root.findViewById(it)) }
        assertNotNull(DialogConfirmBinding.inflate(inflater).vConfirm)
        has(ActionSelectEnhanceModeDialogBinding.inflate(inflater).root, R.id.tvProSubtitle, R.id.tvProTitle)
        assertNotNull(ErrorPopupBinding.inflate(inflater).vGoSetting)
        assertNotNull(LoadingDialogBinding.inflate(inflater).vSpinner)
        has(DialogPermissionBinding.inflate(inflater).root, R.id.imgPermission, R.id.tvPermission)
        has(DownloadEnhanceImageSelectionDialogBinding.inflate(inflater).root, R.id.ivBestIcon, R.id.ivIcon, R.id.ivProBadge,
            R.id.textBestQuality, R.id.textDescriptionBest, R.id.textDescriptionFree, R.id.textFree, R.id.tvFreeBadge)
        assertNotNull(DialogCommonBinding.inflate(inflater).vSecondary)
        has(SaveImageSuccessDialogBinding.inflate(inflater).root, R.id.vSpinner)
    }
}
