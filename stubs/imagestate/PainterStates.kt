// coil-compose's AsyncImagePainter states under the tree's names.
package imagestate

import coil.compose.AsyncImagePainter

typealias PainterState = AsyncImagePainter.State
typealias EmptyState = AsyncImagePainter.State.Empty
typealias LoadingState = AsyncImagePainter.State.Loading
typealias SuccessState = AsyncImagePainter.State.Success
typealias ErrorState = AsyncImagePainter.State.Error
