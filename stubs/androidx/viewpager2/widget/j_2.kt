// ViewPager2's accessibility provider (shrunk): f is its pager.
package androidx.viewpager2.widget
class j_2(@JvmField val f: ViewPager2)
