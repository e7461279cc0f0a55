package app.editor

import kotlinx.coroutines.flow.FlowCollector

/** The editor's thumbnails list: none until one is produced. */
class ThumbnailSource : suspend (FlowCollector<List<Any>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<Any>>) {
        collector.emit(emptyList())
    }
}

/** The editor's tools menu: the enabled photo services (photoServiceFilter). */
class MenuItemsSource : suspend (FlowCollector<List<Any>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<Any>>) {
        photoServiceFilter(collector)
    }
}

/** The app's server address (the base endpoint, ending in '/'), as the editor's template loader reads it. */
internal fun android.content.Context.serviceBaseUrl(): String = images.ImageLoader.resolveBaseUrl(this)
