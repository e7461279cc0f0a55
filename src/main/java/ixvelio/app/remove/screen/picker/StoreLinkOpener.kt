package ixvelio.app.remove.screen.picker

import android.content.Context

/** What ClickActionHandler's kind 0 opens the store listing from: the context it starts the listing in. */
class StoreLinkOpener(val context: Context)
