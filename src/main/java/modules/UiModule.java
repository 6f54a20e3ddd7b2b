package modules;

/**
 * A dependency module that its users hold and check for null; it declares no members.
 */
public class UiModule {
}
