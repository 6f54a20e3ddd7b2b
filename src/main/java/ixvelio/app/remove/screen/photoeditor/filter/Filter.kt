package ixvelio.app.remove.screen.photoeditor.filter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/** A filter the editor applies, drawn by [gpuImageFilter]. */
class Filter(
    val gpuImageFilter: GPUImageFilter,
)
