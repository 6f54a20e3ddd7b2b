package ixvelio.app.remove.screen.picker

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

/** The view model factory's name for the image picker view model. */
typealias PickerViewModel = ImagePickerViewModel

/** The album's images in pages of 60, kept while the view model lives. */
fun ImagePickerViewModel.getAlbumImages(name: String) =
    Pager(PagingConfig(pageSize = 60)) { pickerRepository.albumImages(name) }.flow.cachedIn(viewModelScope)
