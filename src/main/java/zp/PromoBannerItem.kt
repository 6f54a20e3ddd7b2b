/*
 * Gives lazy.content.PromoBannerItem a second name in package zp.
 */
package zp

typealias PromoBannerItem = lazy.content.PromoBannerItem
