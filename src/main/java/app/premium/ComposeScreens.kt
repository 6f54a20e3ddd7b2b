/*
 * Defines an abstract DialogResult type whose companion holds Compose screens for a premium
 * banner, a premium button, a toggle chip, a switch row, a message box and a "super erase"
 * settings page, plus small range, clamping, line-break, view and credential helpers. Each
 * composable takes an explicit Composer with changed and defaults bit masks. It opens a restart
 * group, packs per-argument change bits into flags, and either skips or emits its content. It then
 * closes the group and stores a restart lambda built from the same arguments. SuperEraseRoute
 * resolves a SettingsViewModel, turns its uiState into a SuperEraseState and hands that, with
 * remapped flags, to SuperEraseContent.
 */
package app.premium

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.compose.foundation.lazy.layout.AlphaLayerBlock
import androidx.compose.foundation.lazy.layout.SuperEraseRouteRestart

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.CreationExtras
import app.datastore.DelayedInvoke
import app.lambda.SetClickLambda
import app.dradelin.DradeLinBannerRestart
import app.dradelin.DradeLinSingletons
import app.dradelin.PremiumButtonLabel
import app.dradelin.PremiumButtonLambda
import app.dradelin.PremiumButtonRestart
import app.dradelin.ToggleChipLambda
import app.dradelin.TopBarActionsLambda
import app.message.MessageSingletons
import app.message.MessageTextLambda
import app.remove.setting.SettingsReceiverInvoker
import app.remove.setting.SettingsViewModel
import app.remove.setting.SuperEraseState

import com.facebook.internal.q_2
import com.facebook.internal.y_2

import kotlin.coroutines.Continuation
import m0.d
import org.koin.core.Koin
import report.DialogResult

import e1.o0_2

import h0.SuperEraseScreenContent

import java.util.HashMap

import k0.c3_2
import k0.n1_2

import kotlin.jvm.internal.Reflection

import e1.c
import e1.f
import uo.b
import cp.d

import t.ShowMessageRestart

import u.SwitchRowContent
import u.w_2
import kotlinx.coroutines.Dispatchers

abstract class ComposeScreens : DialogResult {
    companion object {
        @JvmField
        var flag: Boolean = false

        // Packed line break: strategy Simple, strictness Normal, word break None.
        @JvmField
        val SIMPLE_LINE_BREAK: Int = 66305

        /**
         * Builds a g_2 from start to endExclusive - 1 with a third argument of 1; for example
         * untilRange(0, 5) passes 0, 4 and 1.
         */
        @JvmStatic
        public inline fun untilRange(start: Int, endExclusive: Int): qk.g_2 =
            if (endExclusive <= Int.MIN_VALUE) {
                // An endExclusive of Int.MIN_VALUE cannot be decremented without wrapping to
                // Int.MAX_VALUE, so the shared qk.g_2.d value is returned instead.
                qk.g_2.d
            } else {
                qk.g_2(start, endExclusive - 1, 1)
            }

        /**
         * Rejects a zero or negative step with IllegalArgumentException before building anything,
         * so the sign of the new step comes only from the receiver.
         */
        @JvmStatic
        public inline fun qk.g_2.withStep(step: Int): qk.e_2 {
            val isValidStep = if (step > 0) true else false
            if (!isValidStep) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }

            // The receiver's c decides the direction: a positive c keeps step as given, otherwise
            // it is negated; step 2 on a receiver with c = -1 gives a qk.e_2 from a to b with step
            // -2.
            val isForward = if (this.c > 0) true else false
            val newStep = if (isForward) step else -step
            return qk.e_2(this.a, this.b, newStep)
        }
    
        /**
         * Unpacks a packed Int into three byte fields and names each one, falling back to
         * "Invalid" for a byte no branch matches.
         */
        @JvmStatic
        public inline fun toLineBreakString(value: Int): String {
            // Bits 0-7, 8-15 and 16-23 are read separately and bits 24-31 are ignored; 66305 is
            // 0x10301, giving strategy 1, strictness 3 and wordBreak 1.
            val strategy = value and 255
            val strictness = value shr 8 and 255
            val wordBreak = value shr 16 and 255
            return "LineBreak(" +
                "strategy=${
                    when {
                        com.facebook.appevents.q_2.x(strategy, 1) -> "Strategy.Simple"
                        com.facebook.appevents.q_2.x(strategy, 2) -> "Strategy.HighQuality"
                        com.facebook.appevents.q_2.x(strategy, 3) -> "Strategy.Balanced"
                        com.facebook.appevents.q_2.x(strategy, 0) -> "Strategy.Unspecified"
                        else -> "Invalid"
                    }
                }, " +
                "strictness=${
                    when {
                        y_2.j(strictness, 1) -> "Strictness.None"
                        y_2.j(strictness, 2) -> "Strictness.Loose"
                        y_2.j(strictness, 3) -> "Strictness.Normal"
                        y_2.j(strictness, 4) -> "Strictness.Strict"
                        y_2.j(strictness, 0) -> "Strictness.Unspecified"
                        else -> "Invalid"
                    }
                }, " +
                "wordBreak=${
                    when (wordBreak) {
                        1 -> "WordBreak.None"
                        2 -> "WordBreak.Phrase"
                        0 -> "WordBreak.Unspecified"
                        else -> "Invalid"
                    }
                }" +
            ")"
        }

        /**
         * Wraps onClick in SetClickLambda with a first argument of 0 and installs it, replacing
         * any click listener the view already had.
         */
        @JvmStatic
        public inline fun setClickListener(view: View, noinline onClick: (View) -> Unit): Unit {
            view.setOnClickListener(SetClickLambda(0, onClick))
        }

        /**
         * Applies textStyle to the child at index 1 of the receiver's g; a missing or non-TextView
         * child is silently left alone.
         */
        @JvmStatic
        public inline fun yc.f_2.setSecondaryTextStyle(textStyle: Int): Unit {
            // Passing null as the typeface applies textStyle to the default typeface rather than
            // to the TextView's current one.
            val customView = this.g.getChildAt(1)
            if (customView is TextView) {
                customView.setTypeface(null, textStyle)
            }
        }

        /**
         * Schedules block through DelayedInvoke with delayMs, using Dispatchers.Main, on a scope
         * derived from the lifecycle of whatever h3.d_2.q returns for this view.
         */
        @JvmStatic
        public inline fun View.launchWithLifecycle(
            delayMs: Long, 
            noinline block: () -> Unit
        ): Unit {
            val defaultDispatcher = Dispatchers.Default
            val dispatcher = Dispatchers.Main

            // A null result means no lifecycle could be found for the view, and block is then
            // dropped without running and without any error.
            val lifecycleOwner = h3.d_2.q(this)
            if (lifecycleOwner != null) {
                ik.a_2.c0(
                    com.bumptech.glide.d_2.n0(lifecycleOwner.lifecycle),
                    dispatcher,
                    0,
                    DelayedInvoke(delayMs, block, null),
                    2
                )
            }
        }

        /**
         * Persists three credential entries from map into a private SharedPreferences file, but
         * only when all three keys are present with non-null values.
         */
        @JvmStatic
        public inline fun saveCloudCredentials(map: HashMap<*, *>): Unit {
            // The elvis return guards against a platform-typed null from getSharedPreferences; in
            // that case nothing is written.
            val sharedPref = com.facebook.m_2.a().getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", Context.MODE_PRIVATE)
                ?: return

            val datasetId = map["dataset_id"]
            val endpoint = map["endpoint"]
            val accessKey = map["access_key"]

            // A missing key and a key mapped to null both fail this test, so a partial map writes
            // nothing and leaves earlier stored values in place.
            val areAllNonNull = if (datasetId != null && endpoint != null && accessKey != null) true else false
            
            if (areAllNonNull) {
                val editor = sharedPref.edit()
                editor.putString("dataset_id", datasetId.toString())
                editor.putString("endpoint", endpoint.toString())
                editor.putString("access_key", accessKey.toString())
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously, so a failed write is not reported here; values were stored
                // through toString().
                editor.apply()
                val appEventsCompanion = q_2.d
                com.facebook.m_2.g(com.facebook.a0_2.APP_EVENTS)
            }
        }

        /**
         * Shows message inside content built by com.bumptech.glide.d_2.i, recomposing only when
         * message changes or the caller forces it.
         */
        @JvmStatic
        public fun showMessage(changed: Int, startRestartGroup: Composer?, message: String): Unit {
            val composer = startRestartGroup as Composer
            composer.startRestartGroup(-1161517744)
            // The low slot (bits 1-3) holds message's change state; when the caller left it zero,
            // composer.changed sets 4 for changed or 2 for same, e.g. changed = 0 with the same
            // message gives flags = 2.
            val flags = if ((changed and 0xe) == 0) (if (composer.changed(message)) 4 else 2) or changed else changed
            // Masking with 0xb keeps bit 0 (forced recomposition) and the slot's low bits; only 2,
            // meaning "same and not forced", lets the composer skip the body.
            if ((flags and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                com.bumptech.glide.d_2.i(
                    MessageSingletons.content,
                    n2.j_2(4),
                    composableLambda(composer, 2129630105, true, MessageTextLambda(message, 0)),
                    composer,
                    438,
                    0
                )
            }

            // endRestartGroup() returns null when there is nothing to restart. In that case no
            // restart lambda is stored, and later changes will not rerun this function by itself.
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.d = ShowMessageRestart(message, changed, 9)
            }
        }

        /**
         * Lays out the super-erase screen from an already resolved uiState, forwarding onExit and
         * onSuperEraseCheckedChange into SuperEraseScreenContent inside the c3_2.a container.
         */
        @JvmStatic
        public fun SuperEraseContent(
            uiState: SuperEraseState, 
            onExit: () -> Unit, 
            onSuperEraseCheckedChange: (Boolean) -> Unit, 
            modifier: Modifier?, 
            startRestartGroup: Composer?, 
            changed: Int, 
            defaults: Int
        ): Unit {
            // startRestartGroup must be balanced by the endRestartGroup call at the end on every
            // path, including the skip path.
            val composer = startRestartGroup as Composer
            composer.startRestartGroup(1384597201)

            var flags: Int
            // Bit 1 of defaults marks uiState as defaulted; or-ing 6 makes its slot read 2 under
            // the 0xb-style masks (6 and 0xb = 2), so a defaulted argument counts as unchanged.
            if ((defaults and 1) != 0) {
                flags = changed or 6
            } else if ((changed and 0xe) == 0) {
                flags = (if (composer.changed(uiState)) 4 else 2) or changed
            } else {
                flags = changed
            }

            // Each further argument uses its own 3-bit slot (0x70 for onExit, 0x380 for the
            // callback, 0x1c00 for modifier); lambdas are compared with changedInstance, plain
            // values with changed.
            if ((defaults and 2) != 0) {
                flags = flags or 0x30
            } else if ((changed and 0x70) == 0) {
                flags = flags or (if (composer.changedInstance(onExit)) 32 else 16)
            }

            if ((defaults and 4) != 0) {
                flags = flags or 0x180
            } else if ((changed and 0x380) == 0) {
                flags = flags or (if (composer.changedInstance(onSuperEraseCheckedChange)) 256 else 128)
            }

            // The defaults bit is kept apart so the Modifier fallback can be applied after the
            // skip decision, only when the body actually runs.
            val modifierDefault = defaults and 8
            var modifierChain: Modifier? = modifier
            if (modifierDefault != 0) {
                flags = flags or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                flags = flags or (if (composer.changed(modifier)) 2048 else 1024)
            }

            // Skip when no argument changed and the composer allows skipping.
            if ((flags and 0x16db) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Substituting Modifier here, not earlier, means a skipped composition leaves
                // modifierChain as the caller's value, which is what the restart lambda then
                // stores.
                if (modifierDefault != 0) {
                    modifierChain = Modifier
                }
                // ((flags shr 9) and 0xe) moves modifier's slot (bits 10-12) down to bits 1-3, so
                // c3_2.a gets modifier's change state as its first slot.
                c3_2.a(modifierChain, null, androidx.compose.ui.graphics.a_2.c(4294243572L), 0L, 0.0f, 0.0f, null, 
                    composableLambda(composer, -1899359380, true, SuperEraseScreenContent(onExit, uiState, onSuperEraseCheckedChange, 2)),
                    composer, ((flags shr 9) and 0xe) or 0xc00180, 122)
            }

            // The stored lambda reruns SuperEraseContent with the original changed and defaults
            // masks, so defaulted arguments are resolved again on restart.
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.d = androidx.compose.foundation.lazy.layout.LazyLayoutDispatchLambda(uiState, onExit, onSuperEraseCheckedChange, modifierChain, changed, defaults)
            }
        }

        /**
         * Resolves a SettingsViewModel when none is passed, collects its uiState through
         * com.bumptech.glide.c_2.D, and renders SuperEraseContent with the view model's receiver
         * as the checked-change callback.
         */
        @JvmStatic
        public fun SuperEraseRoute(
            onExit: () -> Unit,
            modifier: Modifier?,
            viewModel: SettingsViewModel?,
            startRestartGroup: Composer?,
            changed: Int, 
            defaults: Int
        ): Unit {
            val composer = startRestartGroup as Composer
            composer.startRestartGroup(1283124054)

            var flags: Int
            if ((defaults and 1) != 0) {
                flags = changed or 6
            } else if ((changed and 0xe) == 0) {
                flags = changed or (if (composer.changedInstance(onExit)) 4 else 2)
            } else {
                flags = changed
            }

            // modifier uses slot bits 4-6 (0x70); its defaults bit is 2 here because onExit takes
            // bit 1.
            val modifierDefault = defaults and 2
            var modifierChain: Modifier? = modifier
            if (modifierDefault != 0) {
                flags = flags or 0x30
            } else if ((changed and 0x70) == 0) {
                flags = flags or (if (composer.changed(modifier)) 32 else 16)
            }

            // viewModel gets no change check at all; when it is defaulted, 0x80 is set in its slot
            // (bits 7-9), and an explicit viewModel leaves the slot zero.
            val viewModelDefault = defaults and 4
            if (viewModelDefault != 0) {
                flags = flags or 0x80
            }

            // Skipping is tried only when viewModel is defaulted; with an explicit viewModel the
            // test is false and the body always runs. 146 is 0x92, i.e. value 2 in the first three
            // slots with bit 0 clear.
            val resolvedViewModel: SettingsViewModel?
            if (viewModelDefault == 4 && (flags and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
                resolvedViewModel = viewModel
            } else {
                // startDefaults and endDefaults bracket the evaluation of default expressions;
                // every path between them must reach endDefaults before the content call.
                composer.startDefaults()
                // When bit 0 of changed is set and composer.defaultsInvalid is false, the default
                // expressions are not evaluated again. The passed viewModel is kept, and its slot
                // is cleared so that later code ignores it.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    resolvedViewModel = viewModel
                    flags = if (viewModelDefault != 0) flags and 0x380.inv() else flags
                } else {
                    if (modifierDefault != 0) {
                        modifierChain = Modifier
                    }
                    if (viewModelDefault != 0) {
                        // The startReplaceableGroup call here is matched by endReplaceableGroup()
                        // after the view model is created; keep the pair together. Either exception
                        // thrown in between leaves the group open.
                        composer.startReplaceableGroup(-1072256281)
                        // A null result aborts composition with IllegalStateException before any
                        // view model is created.
                        val current = f4.b_2.a(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
                        // defaultExtras is computed from current up front and is used only when no
                        // navigation-entry extras are found below.
                        val defaultExtras = ik.a_2.H(current, composer)

                        // Koin must already be started; otherwise this throws
                        // IllegalStateException, and the replaceable group opened above is left
                        // without its end call.
                        val koinApplication = uo.a_2.b
                            ?: throw IllegalStateException("KoinApplication has not been started".toString())
                        // The view model is resolved in the scope taken from the running Koin
                        // instance's d.
                        val koinScope = (koinApplication.b as Koin).d

                        // Arguments of a navigation entry become the creation extras when present.
                        val navEntry = current as? d6.n_2
                        var creationExtras: CreationExtras? = null
                        if (navEntry != null) {
                            val bundle = navEntry.a()
                            if (bundle != null) {
                                creationExtras = y8.a_2.Z(bundle, current)
                            }
                        }

                        // The class, current's viewModelStore, the chosen extras and koinScope are
                        // passed to com.bumptech.glide.c_2.j0; any result that is not a
                        // SettingsViewModel fails the cast below with ClassCastException.
                        val klass = Reflection.getOrCreateKotlinClass(SettingsViewModel::class.java)
                        val viewModelStore = current.viewModelStore
                        val created = com.bumptech.glide.c_2.j0(klass, viewModelStore, null,
                            creationExtras ?: defaultExtras, null, koinScope, null)
                        // endReplaceableGroup runs before the cast, so the group is closed even if
                        // the cast then throws.
                        composer.endReplaceableGroup()
                        resolvedViewModel = created as SettingsViewModel
                        // Clearing bits 7-9 (0x380.inv()) drops the viewModel slot, since its
                        // state no longer describes an argument the caller chose.
                        flags = flags and 0x380.inv()
                    } else {
                        resolvedViewModel = viewModel
                    }
                }
                // When viewModel is not defaulted, the caller's value is used as is; a null
                // viewModel then fails the !! below with NullPointerException.
                composer.endDefaults()

                // The remapped flags shift onExit's slot from bits 1-3 to 4-6 (shl 3, and 0x70)
                // and modifier's from bits 4-6 to 10-12 (shl 6, and 0x1c00); uiState's slot stays
                // 0 so SuperEraseContent checks it itself. Example: onExit same (bit 1) becomes
                // 0x10, i.e. 2 in the second slot.
                SuperEraseContent(
                    com.bumptech.glide.c_2.D(resolvedViewModel!!.uiState, composer).value as SuperEraseState,
                    onExit,
                    SettingsReceiverInvoker(resolvedViewModel),
                    modifierChain,
                    composer,
                    ((flags shl 3) and 0x70) or ((flags shl 6) and 0x1c00),
                    0
                )
            }

            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                // resolvedViewModel is stored, so a restart reuses the view model created in this
                // pass.
                endRestartGroup.d = SuperEraseRouteRestart(onExit, modifierChain, resolvedViewModel, changed, defaults, 13)
            }
        }

        /**
         * Renders the banner through k0.d0_2.b with DradeLinSingletons.title, colors from n1_2.f,
         * a modifier layered with an alpha block from alphaProvider, and TopBarActionsLambda
         * carrying the remaining arguments.
         */
        @JvmStatic
        public fun DradeLinBanner(
            showNavigationIcon: Boolean,
            showActions: Boolean,
            onDradeLinEnded: () -> Unit,
            startTime: Long,
            endTime: Long,
            onActionPremiumClick: () -> Unit,
            onActionSettingClick: () -> Unit,
            alphaProvider: () -> Float,
            modifier: Modifier?,
            startRestartGroup: Composer?,
            changed: Int,
            defaults: Int
        ): Unit {
            val composer = startRestartGroup as Composer
            composer.startRestartGroup(1671806223)

            // Nine arguments fill nine 3-bit slots from bits 1-3 up to bits 25-27, each set from
            // its own defaults bit (1 up to 0x100) or from a changed or changedInstance check.
            var flags: Int
            if ((defaults and 1) != 0) {
                flags = changed or 6
            } else if ((changed and 0xe) == 0) {
                flags = (if (composer.changed(showNavigationIcon)) 4 else 2) or changed
            } else {
                flags = changed
            }

            if ((defaults and 2) != 0) {
                flags = flags or 0x30
            } else if ((changed and 0x70) == 0) {
                flags = flags or (if (composer.changed(showActions)) 32 else 16)
            }

            if ((defaults and 4) != 0) {
                flags = flags or 0x180
            } else if ((changed and 0x380) == 0) {
                flags = flags or (if (composer.changedInstance(onDradeLinEnded)) 256 else 128)
            }

            if ((defaults and 8) != 0) {
                flags = flags or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                flags = flags or (if (composer.changed(startTime)) 2048 else 1024)
            }

            if ((defaults and 0x10) != 0) {
                flags = flags or 0x6000
            } else if ((changed and 0xe000) == 0) {
                flags = flags or (if (composer.changed(endTime)) 16384 else 8192)
            }

            if ((defaults and 0x20) != 0) {
                flags = flags or 196608
            } else if ((changed and 0x70000) == 0) {
                flags = flags or (if (composer.changedInstance(onActionPremiumClick)) 131072 else 65536)
            }

            if ((defaults and 0x40) != 0) {
                flags = flags or 1572864
            } else if ((changed and 0x380000) == 0) {
                flags = flags or (if (composer.changedInstance(onActionSettingClick)) 1048576 else 524288)
            }

            if ((defaults and 0x80) != 0) {
                flags = flags or 12582912
            } else if ((changed and 0x1c00000) == 0) {
                flags = flags or (if (composer.changedInstance(alphaProvider)) 8388608 else 4194304)
            }

            // modifier is the ninth argument, so its defaults bit is 0x100 and its slot mask is
            // 0xe000000.
            val modifierDefault = defaults and 0x100
            if (modifierDefault != 0) {
                flags = flags or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                flags = flags or (if (composer.changed(modifier)) 67108864 else 33554432)
            }

            // 0xb6db6db checks bit 0 and the low bits of all nine slots; 38347922 is 0x2492492,
            // value 2 in every slot, so the body is skipped only when all nine arguments are
            // unchanged.
            val modifierChain: Modifier?
            if ((flags and 0xb6db6db) == 38347922 && composer.skipping) {
                composer.skipToGroupEnd()
                modifierChain = modifier
            } else {
                if (modifierDefault != 0) {
                    modifierChain = Modifier
                } else {
                    modifierChain = modifier
                }

                // colors is computed before the replaceable group opens, so it sits outside the
                // remember block's group.
                val colors = n1_2.f(Color.f, composer)
                composer.startReplaceableGroup(1477809085)

                // The layer block is rebuilt only when alphaProvider changes or the slot still
                // holds Composer.Empty. Otherwise the stored instance is reused, so the modifier
                // stays equal across recompositions.
                val invalid = composer.changedInstance(alphaProvider)
                var rememberedNext = composer.rememberedValue()
                if (invalid || rememberedNext === Composer.Empty) {
                    rememberedNext = AlphaLayerBlock(4, alphaProvider)
                    composer.updateRememberedValue(rememberedNext)
                }
                val layerBlock = rememberedNext as Function1<*, *>
                // This closes the group opened by composer.startReplaceableGroup above. It must run
                // on both paths of the remember check.
                composer.endReplaceableGroup()

                // The remembered layerBlock is reused across recompositions unless alphaProvider
                // changes, so layeredModifier keeps receiving the same block instance.
                val layeredModifier = androidx.compose.ui.graphics.a_2.h(modifierChain, layerBlock)
                k0.d0_2.b(DradeLinSingletons.title, layeredModifier, null,
                    composableLambda(composer, -423273920, true, TopBarActionsLambda(showNavigationIcon, showActions,
                        onActionPremiumClick, startTime, endTime, onDradeLinEnded, onActionSettingClick)),
                    null, colors, composer, 3078, 84)
            }

            // modifierChain is stored after Modifier substitution, while defaults still carries
            // the 0x100 bit, so a restart substitutes Modifier again.
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.d = DradeLinBannerRestart(showNavigationIcon, showActions, onDradeLinEnded, startTime, endTime, onActionPremiumClick, onActionSettingClick, 
                    alphaProvider, modifierChain, changed, defaults)
            }
        }

        /**
         * Draws a button with a 20 percent rounded corner through c3_2.b whose label,
         * PremiumButtonLabel, receives startTime, endTime and onDradeLinEnded.
         */
        @JvmStatic
        public fun PremiumButton(
            startTime: Long,
            endTime: Long,
            onClick: () -> Unit,
            onDradeLinEnded: () -> Unit,
            modifier: Modifier?,
            startRestartGroup: Composer?,
            changed: Int,
            defaults: Int
        ): Unit {
            val composer = startRestartGroup as Composer
            composer.startRestartGroup(1993076748)

            var flags: Int
            if ((defaults and 1) != 0) {
                flags = changed or 6
            } else if ((changed and 0xe) == 0) {
                flags = (if (composer.changed(startTime)) 4 else 2) or changed
            } else {
                flags = changed
            }

            if ((defaults and 2) != 0) {
                flags = flags or 0x30
            } else if ((changed and 0x70) == 0) {
                flags = flags or (if (composer.changed(endTime)) 32 else 16)
            }

            if ((defaults and 4) != 0) {
                flags = flags or 0x180
            } else if ((changed and 0x380) == 0) {
                flags = flags or (if (composer.changedInstance(onClick)) 256 else 128)
            }

            if ((defaults and 8) != 0) {
                flags = flags or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                flags = flags or (if (composer.changedInstance(onDradeLinEnded)) 2048 else 1024)
            }

            val modifierDefault = defaults and 0x10
            var modifierChain: Modifier? = modifier
            if (modifierDefault != 0) {
                flags = flags or 0x6000
            } else if ((changed and 0xe000) == 0) {
                flags = flags or (if (composer.changed(modifier)) 16384 else 8192)
            }

            // Five slots: 0xb6db checks bit 0 and each slot's low bits, and 9362 is 0x2492, value
            // 2 in all five.
            if ((flags and 0xb6db) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    modifierChain = Modifier
                }

                // The container colour is a fixed packed colour value passed to c3_2.b.
                val containerColor = androidx.compose.ui.graphics.a_2.c(4290651948L)
                // ((flags shr 6) and 0xe) moves onClick's slot (bits 7-9) to bits 1-3, and ((flags
                // shr 9) and 0x70) moves modifier's slot (bits 13-15) to 4-6, matching c3_2.b's
                // parameter order.
                c3_2.b(onClick, modifierChain, false, RoundedCornerShape(20), containerColor, 0L, 0.0f, 0.0f, null, null,
                    composableLambda(composer, 1334465569, true, PremiumButtonLabel(startTime, endTime, onDradeLinEnded)),
                    composer, ((flags shr 6) and 0xe) or 0x6000 or ((flags shr 9) and 0x70), 996)
            }

            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.d = PremiumButtonRestart(startTime, endTime, onClick, onDradeLinEnded, modifierChain, changed, defaults)
            }
        }

        /**
         * Shows a row built by SwitchRowContent from title, checked and onCheckedChange inside a
         * c3_2.a container; recomposes only when one of the four arguments changes.
         */
        @JvmStatic
        public fun SwitchRow(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, startRestartGroup: Composer?, changed: Int, defaults: Int): Unit {
            val composer = startRestartGroup as Composer
            composer.startRestartGroup(555732367)

            var flags: Int
            if ((defaults and 1) != 0) {
                flags = changed or 6
            } else if ((changed and 0xe) == 0) {
                flags = (if (composer.changed(title)) 4 else 2) or changed
            } else {
                flags = changed
            }

            if ((defaults and 2) != 0) {
                flags = flags or 0x30
            } else if ((changed and 0x70) == 0) {
                flags = flags or (if (composer.changed(checked)) 32 else 16)
            }

            if ((defaults and 4) != 0) {
                flags = flags or 0x180
            } else if ((changed and 0x380) == 0) {
                flags = flags or (if (composer.changedInstance(onCheckedChange)) 256 else 128)
            }

            val modifierDefault = defaults and 8
            var modifierChain: Modifier? = modifier
            if (modifierDefault != 0) {
                flags = flags or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                flags = flags or (if (composer.changed(modifier)) 2048 else 1024)
            }

            // Same four-slot test as SuperEraseContent: 1170 is 0x492, value 2 in slots one to
            // four, with bit 0 clear.
            if ((flags and 0x16db) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    modifierChain = Modifier
                }
                // ((flags shr 9) and 0xe) passes modifier's change state (bits 10-12) as c3_2.a's
                // first slot.
                c3_2.a(
                    modifierChain, 
                    null, 
                    0L, 
                    0L, 
                    0.0f, 
                    0.0f, 
                    null, 
                    composableLambda(composer, 1566743082, true, SwitchRowContent(3, title, onCheckedChange, checked)),
                    composer, 
                    ((flags shr 9) and 0xe) or 0xc00000, 
                    126
                )
            }

            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                // The restart lambda keeps the original masks, so a defaulted modifier is
                // substituted again on rerun.
                endRestartGroup.d = y.SwitchRowRestart(title, checked, onCheckedChange, modifierChain, changed, defaults)
            }
        }

        /**
         * Unlike the other screens, changed, defaults and the composer come first here, but the
         * slots still follow the order enabled, onClick, modifier.
         */
        @JvmStatic
        public fun ToggleChip(
            changed: Int,
            defaults: Int,
            startRestartGroup: Composer?,
            modifier: Modifier?,
            onClick: () -> Unit,
            enabled: Boolean
        ): Unit {
            val composer = startRestartGroup as Composer
            composer.startRestartGroup(790200518)

            var flags: Int
            if ((defaults and 1) != 0) {
                flags = changed or 6
            } else if ((changed and 0xe) == 0) {
                flags = (if (composer.changed(enabled)) 4 else 2) or changed
            } else {
                flags = changed
            }

            if ((defaults and 2) != 0) {
                flags = flags or 0x30
            } else if ((changed and 0x70) == 0) {
                flags = flags or (if (composer.changedInstance(onClick)) 32 else 16)
            }

            val modifierDefault = defaults and 4
            var modifierChain: Modifier? = modifier
            if (modifierDefault != 0) {
                flags = flags or 0x180
            } else if ((changed and 0x380) == 0) {
                flags = flags or (if (composer.changed(modifier)) 256 else 128)
            }

            // Three slots: 0x2db checks bit 0 and the slots' low bits, and 146 (0x92) is value 2
            // in all three.
            if ((flags and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    modifierChain = Modifier
                }

                // enabled chooses between Color.f and Color.c for the value passed to c3_2.b in
                // the colour position.
                val contentColor = if (enabled) Color.f else Color.c
                val shape = RoundedCornerShape(20)
                // Only the enabled chip gets a border, built as w_2 with width argument 1 and
                // colour Color.c; when disabled null is passed.
                val border: w_2?
                if (enabled) {
                    val borderColor = Color.c
                    border = w_2(1, o0_2(borderColor))
                } else {
                    border = null
                }
                val content = composableLambda(composer, -1557475247, true, PremiumButtonLambda(enabled))
                // Shifting by 3 moves onClick's slot (bits 4-6) to bits 1-3 and modifier's (bits
                // 7-9) to 4-6, the first two slots of c3_2.b.
                val shiftedFlags = flags shr 3
                c3_2.b(
                    onClick, 
                    modifierChain, 
                    false, 
                    shape, 
                    contentColor, 
                    0L, 
                    0.0f,
                    0.0f,
                    border, 
                    null, 
                    content, 
                    composer, 
                    (shiftedFlags and 0xe) or (shiftedFlags and 0x70), 
                    740
                )
            }

            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                // ToggleChipLambda receives the arguments in the order enabled, onClick,
                // modifierChain, then both masks and 0.
                endRestartGroup.d = ToggleChipLambda(enabled, onClick, modifierChain, changed, defaults, 0)
            }
        }

        /**
         * Clamps value into the inclusive range minimumValue..maximumValue; equal bounds return
         * that bound, e.g. coerceInInt(15, 0, 10) is 10 and coerceInInt(-3, 0, 10) is 0.
         */
        @JvmStatic
        public inline fun coerceInInt(value: Int, minimumValue: Int, maximumValue: Int): Int {
            // Inverted bounds are rejected before any comparison, so a clamp never returns a value
            // outside an empty range.
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }

            // The lower bound is tested first; with valid bounds at most one branch can match.
            val finalValue = when {
                value < minimumValue -> minimumValue
                value > maximumValue -> maximumValue
                else                 -> value
            }

            return finalValue
        }

        /**
         * Long version of the inclusive clamp; coerceInLong(5L, 1L, 3L) returns 3L.
         */
        @JvmStatic
        public inline fun coerceInLong(value: Long, minimumValue: Long, maximumValue: Long): Long {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }

            val finalValue = when {
                value < minimumValue -> minimumValue
                value > maximumValue -> maximumValue
                else                 -> value
            }

            return finalValue
        }

        /**
         * Float version of the inclusive clamp; a NaN value fails both comparisons and is returned
         * as NaN.
         */
        @JvmStatic
        public inline fun coerceInFloat(value: Float, minimumValue: Float, maximumValue: Float): Float {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }

            // With NaN bounds the minimumValue > maximumValue check is false, so no exception is
            // thrown, and NaN bounds never replace the value.
            val finalValue = when {
                value < minimumValue -> minimumValue
                value > maximumValue -> maximumValue
                else                 -> value
            }

            return finalValue
        }

        /**
         * Double version with the same rules; coerceInDouble(0.5, 1.0, 2.0) returns 1.0.
         */
        @JvmStatic
        public inline fun coerceInDouble(value: Double, minimumValue: Double, maximumValue: Double): Double {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }

            val finalValue = when {
                value < minimumValue -> minimumValue
                value > maximumValue -> maximumValue
                else                 -> value
            }

            return finalValue
        }

        /**
         * One-sided clamp with no bound check; coerceAtLeastLong(-4L, 0L) returns 0L, and any
         * value at or above the minimum is returned unchanged.
         */
        @JvmStatic
        public inline fun coerceAtLeastLong(value: Long, minimumValue: Long): Long {
            val finalValue = when {
                value < minimumValue -> minimumValue
                else                 -> value
            }

            return finalValue
        }

        /**
         * One-sided lower clamp for floats; a NaN value is returned unchanged because value <
         * minimumValue is false.
         */
        @JvmStatic
        public inline fun coerceAtLeastFloat(value: Float, minimumValue: Float): Float {
            val finalValue = when {
                value < minimumValue -> minimumValue
                else                 -> value
            }

            return finalValue
        }

        /**
         * One-sided upper clamp; coerceAtMostFloat(7.5f, 5f) returns 5f.
         */
        @JvmStatic
        public inline fun coerceAtMostFloat(value: Float, maximumValue: Float): Float {
            val finalValue = when {
                value > maximumValue -> maximumValue
                else                 -> value
            }

            return finalValue
        }

        /**
         * Clamps value into range using two paths: one for ranges that are also qk.d_2, and one
         * using range.a and range.b as inclusive bounds.
         */
        @JvmStatic
        public inline fun coerceInRange(value: Int, range: qk.g_2): Int {
            // A floating point range compares the boxed value against its float bounds.
            if ((range as Any) is qk.d_2) {
                // An empty qk.d_2, as reported by a(), throws before its bounds are read.
                val closedRange = (range as Any) as qk.d_2
                if (closedRange.a()) {
                    throw IllegalArgumentException("Cannot coerce value to an empty range: $closedRange.")
                }
                var coerced: Number = value
                val start = closedRange.a
                if (qk.d_2.b(value, start) && !qk.d_2.b(start, value)) {
                    coerced = start
                } else {
                    val end = closedRange.b
                    if (qk.d_2.b(end, value) && !qk.d_2.b(value, end)) {
                        coerced = end
                    }
                }
                // Whichever bound was chosen is a Number and is converted with toInt(), so a
                // fractional bound is truncated toward zero.
                return coerced.toInt()
            }

            // isEmpty() is checked before clamping, so an empty range throws rather than returning
            // one of its bounds.
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }

            // Bounds are inclusive: with a = 1 and b = 5, 9 becomes 5, -2 becomes 1 and 3 stays 3.
            return when {
                value < range.a -> range.a
                value > range.b -> range.b
                else            -> value
            }
        }
    }

    /**
     * The single abstract member subclasses must supply; it takes an Int id, an untyped argument
     * and a Continuation frame, and returns Any?.
     */
    abstract operator fun invoke(id: Int, argument: Any?, frame: Continuation<Any?>): Any?
}
