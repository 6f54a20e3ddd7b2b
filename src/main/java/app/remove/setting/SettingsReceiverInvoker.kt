package app.remove.setting

internal class SettingsReceiverInvoker(private val receiver: SettingsViewModel) : (Boolean) -> Unit {

    /**
     * The Super Erase switch: sets the Super Erase setting, never the premium flag.
     */
    override fun invoke(param: Boolean) {
        receiver.setSuperEraseEnabled(param)
    }
}
