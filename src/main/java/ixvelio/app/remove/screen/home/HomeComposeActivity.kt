package ixvelio.app.remove.screen.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dradelin.BannerContent
import app.dradelin.UseCaseIdSelector
import home.HomeActions
import home.HomeViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import premium.PremiumType

/** The launcher: the services of the config as banners and items, settings, and the premium chip. */
class HomeComposeActivity : ComponentActivity(), HomeActions {

    val viewModel: HomeViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val state by viewModel.uiState.collectAsState()
            Column(Modifier.fillMaxSize()) {
                Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.app_name), Modifier.weight(1f))
                    if (!state.isPremium) {
                        TextButton(onClick = { openPremium(if (state.isDradeLin) PremiumType.LIMITED_DEAL else PremiumType.NORMAL) }) {
                            Text(stringResource(R.string.premium_plan_label_pro))
                        }
                    }
                    IconButton(onClick = { startActivity(Intent(this@HomeComposeActivity, SettingActivity::class.java)) }) {
                        Icon(Icons.Outlined.Settings, stringResource(R.string.setting_label_remover))
                    }
                }
                LazyColumn {
                    items(state.banners, key = { "banner_" + it.id }) { banner ->
                        Column(Modifier.clickable { openService(banner.id) }) {
                            BannerContent(banner, 1).invoke(currentComposer, 0)
                        }
                    }
                    items(state.services, key = { UseCaseIdSelector.useCaseIdKey(it)!! }) { item ->
                        Text(
                            stringResource(viewModel.titleRes(item.id)),
                            Modifier.fillMaxWidth().clickable { openService(item.id) }.padding(16.dp)
                        )
                    }
                }
            }
        }
    }

    fun refresh() = viewModel.refresh()

    /** A service starts with picking its image. */
    override fun openService(id: String) {
        startActivity(Intent(this, ImagePickerActivity::class.java).putExtra(ImagePickerActivity.EXTRA_SERVICE, id))
    }

    override fun openPremium(type: PremiumType) {
        // PremiumPlanActivity (screen.premium) is not in the build yet; it is started by its name.
        startActivity(
            Intent().setClassName(this, "ixvelio.app.remove.screen.premium.PremiumPlanActivity")
                .putExtra("source", "home")
                .putExtra("screen_mode", if (type == PremiumType.LIMITED_DEAL) 2 else 0)
        )
    }
}
