// Stand-ins for Glide's R8-renamed data fetchers (com.bumptech.glide.load.data): e_2 DataFetcher (b() opens the
// data), a_2 the local Uri fetcher (kind 0 opens the content's stream through the ContentResolver), j the asset
// fetcher (kind 1 opens an asset's stream), m_2 StreamLocalUriFetcher.
package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.net.Uri
import java.io.InputStream

interface e_2 {
    fun b(): InputStream?
}

class a_2(private val contentResolver: ContentResolver, private val uri: Uri, private val kind: Int) : e_2 {
    override fun b(): InputStream? = contentResolver.openInputStream(uri)
}

/** StreamAssetPathFetcher (merged, kind 1): the asset at [path]. */
class j(private val assets: android.content.res.AssetManager, private val path: String, private val kind: Int) : e_2 {
    override fun b(): InputStream? = assets.open(path)
}

/** StreamLocalUriFetcher: the content at [uri]. */
class m_2(private val contentResolver: ContentResolver, private val uri: Uri) : e_2 {
    override fun b(): InputStream? = contentResolver.openInputStream(uri)
}
