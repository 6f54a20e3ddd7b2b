/*
 * The two kinds of media the app distinguishes: images and videos.
 */
package app.common

enum class MediaType { IMAGE, VIDEO }
