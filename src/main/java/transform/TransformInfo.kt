package transform

/** A layer's move (in view pixels, over a view of viewWidth x viewHeight), scale and rotation. */
data class TransformInfo(
    val translationX: Float = 0f,
    val translationY: Float = 0f,
    val scale: Float = 1f,
    val rotation: Float = 0f,
    val viewWidth: Int = 1,
    val viewHeight: Int = 1,
)
