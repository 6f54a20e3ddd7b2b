/*
 * Builds the edit screen's background categories in two stages. First it publishes a color
 * category and an empty upload category, with the transparent color selected. Then it fetches
 * remote backgrounds, appends them as image categories and notifies the view model.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import com.bumptech.glide.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.data.BackgroundResponse
import ixvelio.app.remove.data.PhotoBackground
import ixvelio.app.remove.network.model.CustomResult

class LoadBackgrounds(private val viewModel: EditBackgroundViewModel) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// The first entry has a zero alpha byte, so it is fully transparent. It is also the
		// initial selection below.
		val colorCategories: List<String> =
			listOf(
				"#00000000",
				"#000000",
				"#FFFFFF",
				"#967BB6",
				"#9B4F96",
				"#DA70D6",
				"#FFC0CB",
				"#FFDAB9",
				"#FF7F50",
				"#FFA07A",
				"#FFD700",
				"#FFFF00",
				"#7FFF00",
				"#00FF00",
				"#008000",
				"#008080",
				"#0000FF",
				"#4B0082",
				"#DDA0DD",
				"#FF0000",
				"#5E17EB"
			)
		val imageCategories: List<PhotoBackground> = emptyList()
		val defaultCategories: List<BackgroundCategory> =
			listOf(
				ColorCategory(
					viewModel.context.getString(R.string.edit_background_category_color),
					colorCategories
				),
				ImageCategory(
					viewModel.context.getString(R.string.edit_background_category_upload),
					imageCategories,
					true
				)
			)
		// Selection pairs the color category with the transparent entry, and the background
		// transform is cleared.
		viewModel.uiState.update {
			it.copy(
				categories = defaultCategories,
				selectedBackground = Pair(defaultCategories.first(), "#00000000"),
				backgroundTransform = null
			)
		}
		// Any non-success result, or missing data, gives an empty map, so only the default
		// categories remain.
		val result2 = c_2.l0(LoadBackgroundsFromServer(viewModel)) as CustomResult<*>
		// Remote backgrounds without duplicate URLs, grouped by their category
		val backgroundsMap: Map<String?, List<PhotoBackground>> =
			((result2 as? CustomResult.Success<*>)?.data as BackgroundResponse?)
				?.backgrounds
				?.distinctBy { it.url }
				?.groupBy { it.category }
				?: emptyMap()
		val categories: MutableList<ImageCategory> = ArrayList(backgroundsMap.size)
		// A null category name becomes an empty string. Each remote category gets false as its
		// third argument, unlike the upload category.
		for ((name, backgrounds) in backgroundsMap) {
			categories.add(
				ImageCategory(
					name ?: "",
					backgrounds,
					false
				)
			) // Chuyển đổi kiểu dữ liệu tạo ImageCategory
		}

		// Reads the current state instead of defaultCategories, then appends the remote categories
		// after those already present.
		val stateList = buildList<BackgroundCategory> {
			addAll(viewModel.uiState.value.categories ?: emptyList())
			addAll(categories)
		}
		viewModel.uiState.update {
			it.copy(categories = stateList)
		}
		viewModel.onBackgroundsLoaded()
	}
}
