// Stand-in for the Facebook SDK's R8-renamed WebDialog (com.facebook.internal.x0_2): a dialog showing a Facebook
// web page. Sign-in with Facebook is not available here, so none is ever made; cancel() is Dialog's.
package com.facebook.internal

import android.app.Dialog
import android.content.Context

open class x0_2(context: Context) : Dialog(context)
