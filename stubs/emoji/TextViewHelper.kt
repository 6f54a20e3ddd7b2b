// emoji2's EmojiTextViewHelper under a shrunk name.
package emoji
/**
 * Only keeps the view, while emoji2's helper also supplies filters and a transformation method.
 */
class TextViewHelper(val textView: android.widget.TextView)
