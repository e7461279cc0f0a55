package app.home2

import android.database.Cursor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.home3.AnalyticsSession
import app.home3.LimitedDealData
import app.helpers.AppHelpers
import app.home3.BottomMenuComposables.iconLambda as LocalNavigator
import app.home3.PopupUiState
import app.home3.SplashPopup
import app.home3.UnknownPopup
import app.popup.LimitedDealUi
import authflow.RecaptchaFallback
import com.google.android.gms.internal.firebase_auth_api.zzadt
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import recaptcha.RecaptchaClient
import reflection.Caller
import schema.ForeignKeyInfo
import androidx.room.util.TableInfo.Index as IndexInfo
import app.melvovan.compose.SharedHelpers
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import sqlite.SqliteDatabaseWrapper

abstract class WorkDbUtils {
    abstract fun execute(token: String?): Task<*>

    companion object {
        // Declared to return Nothing, so callers can use it where a value is expected, for example
        // after an elvis operator, and the compiler treats code after the call as unreachable.
        @JvmStatic
        fun throwIllegalArgument(message: String): Nothing {
            throw IllegalArgumentException(message)
        }

        // True for null and for any shadow whose id equals that of LayerShadow.None, so a distinct
        // object carrying the None id also counts as no shadow.
        @JvmStatic
        fun isNoShadow(shadow: LayerShadow?): Boolean = shadow == null || shadow.id == LayerShadow.None.id
        // Copies the work spec id and the id's own generation, then passes the given generation as
        // a third argument; for WorkGenerationalId("a", 2) and 5 the call is SystemIdInfo("a", 2,
        // 5).
        @JvmStatic
        fun withGeneration(id: WorkGenerationalId, generation: Int): SystemIdInfo = SystemIdInfo(id.workSpecId, id.generation, generation)
        // Returns true only for exactly 9; every other value, including negatives, gives false.
        @JvmStatic
        fun isCodeNine(i: Int): Boolean {
            if (i == 9) return true
            return false
        }
        // Column positions are looked up once before the loop and reused for every row. Rows are
        // read from the cursor's current position until moveToNext returns false, the cursor is
        // not closed here, and an empty cursor yields an empty list.
        @JvmStatic
        fun readForeignKeys(cursor: Cursor): List<ForeignKeyInfo> = buildList {
            val idColumnIndex = cursor.getColumnIndex("id")
            val seqColumnIndex = cursor.getColumnIndex("seq")
            val fromColumnIndex = cursor.getColumnIndex("from")
            val toColumnIndex = cursor.getColumnIndex("to")
            while (cursor.moveToNext()) {
                add(
                    ForeignKeyInfo(
                        cursor.getInt(idColumnIndex),
                        cursor.getInt(seqColumnIndex),
                        cursor.getString(fromColumnIndex),
                        cursor.getString(toColumnIndex)
                    )
                )
            }
        }.sorted()

        /**
         * Reads [IndexInfo] of the index with a given name. Returns null if index is not found.
         */
        @JvmStatic
        fun readIndexInfo(database: SqliteDatabaseWrapper, name: String, unique: Boolean): IndexInfo? =
            database.query("PRAGMA index_xinfo(`$name`)").use { cursor ->
                val seqnoColumn = cursor.getColumnIndex("seqno")
                val cidColumn = cursor.getColumnIndex("cid")
                val nameColumn = cursor.getColumnIndex("name")
                val descColumn = cursor.getColumnIndex("desc")
                if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) return null
                // Both maps are keyed by seqno, so columns and orders stay aligned and come out in
                // key order even if rows arrive shuffled: rows with seqno 1 then 0 give columns
                // [name0, name1].
                val columns = sortedMapOf<Int, String>()
                val orders = sortedMapOf<Int, String>()
                while (cursor.moveToNext()) {
                    if (cursor.getInt(cidColumn) < 0) {
                        // Skip anonymous columns that track expressions.
                        continue
                    }
                    val seqno = cursor.getInt(seqnoColumn)
                    columns[seqno] = cursor.getString(nameColumn)
                    // A desc value above zero marks a descending key; zero or anything lower maps
                    // to ASC.
                    orders[seqno] = if (cursor.getInt(descColumn) > 0) "DESC" else "ASC"
                }
                IndexInfo(
                    name = name,
                    columns = columns.values.toList(),
                    orders = orders.values.toList(),
                    unique = unique,
                )
            }
        @JvmStatic
        fun checkArgumentCount(callable: Caller, args: Array<out Any?>) {
            // Fails through require with an IllegalArgumentException; for a callable of arity 2
            // given 3 arguments the message reads "Callable expects 2 arguments, but 3 were
            // provided." Arity is computed a second time only when the message is built.
            require(ReflectUtils.arity(callable) == args.size) {
                "Callable expects ${ReflectUtils.arity(callable)} arguments, but ${args.size} were provided."
            }
        }

        /** Shows the dialog for the most recent popup of [popupUiState]. */
        @JvmStatic
        @Composable
        fun showPopup(
            popupUiState: PopupUiState,
            onPopupDismissRequest: () -> Unit
        ){
                // Only the last queued popup is shown; earlier entries wait until it is removed,
                // and an empty list gives null, which falls to the else branch.
                val currentPopup = popupUiState.popups.lastOrNull()

                when (currentPopup) {

                    is AnalyticsSession -> {
                        val navigator = LocalNavigator.current
                        // remember, keyed on the dismiss callback and the navigator, keeps the
                        // same click lambda across recompositions until one of them changes; the
                        // lambda ignores its argument and only dismisses.
                        SharedHelpers.TryNowDialog(
                            concept = currentPopup.eraserState,
                            onTryNowClick = remember(onPopupDismissRequest, navigator) {
                                { _ -> onPopupDismissRequest() }
                            },
                            onDismissRequest = onPopupDismissRequest,
                            composer = currentComposer, changed = 0
                        )
                    }

                    is LimitedDealData -> {
                        val ctx = LocalContext.current
                        // Dismiss closes the dialog directly, while Learn more redirects through
                        // the current context, remembered per context so the lambda is rebuilt
                        // when the context changes.
                        LimitedDealUi.LimitedDealDialog(limitedDealData = currentPopup, onDismiss = onPopupDismissRequest, onLearnMore = remember(ctx) {
                                {
                                    LimitedDealUi.handleRedirect(ctx)
                                }
                            })
                    }

                    UnknownPopup -> {
                        val ctx = LocalContext.current
                        // Both the try-now click and dismissal end in onPopupDismissRequest, so
                        // this dialog can only close itself.
                        AppHelpers.tryNowDialog(
                            onTryNowClick = remember(onPopupDismissRequest, ctx) {
                                {
                                    onPopupDismissRequest()
                                }
                            },
                            onDismissRequest = onPopupDismissRequest,
                            composer = currentComposer, changed = 0
                        )
                    }

                    SplashPopup -> {
                        val ctx = LocalContext.current
                        // No UI is drawn for a splash entry; the effect, keyed on the popup,
                        // dismisses it once after entering composition and does not rerun on
                        // recomposition while the same popup stays current.
                        LaunchedEffect(key1 = currentPopup) {
                            onPopupDismissRequest()
                        }
                    }

                    else -> {
                        // No dialog is active, do nothing.
                    }
                }
            }
    }

    /**
     * Runs the call with a reCAPTCHA token when the auth instance has reCAPTCHA enabled,
     * otherwise runs it without a token first.
     */
    open fun fetchRecaptchaToken(
        auth: FirebaseAuth,
        phone: String,
        action: RecaptchaAction
    ): Task<*> {
        // One fallback instance is passed to both continuation chains below.
        val safetyNetOnCancel = RecaptchaFallback(this)
        // The client field is read while holding the auth object's monitor; a null client leads
        // straight to the token-less path.
        val client = synchronized(auth) {
            auth.j
        }
        if (client != null) {
            val config = client.config as zzadt?
            if (config != null && config.zzc()) {
                // The token fetch runs first; its result passes through the fallback continuation
                // and then the RecaptchaClient continuation, each continueWithTask starting only
                // after the previous task completes.
                val inlineVerification = client.fetchToken(phone, false, action)
                val existingRecaptchaKey = RecaptchaClient(phone, client, action, safetyNetOnCancel, 11)
                return inlineVerification.continueWithTask(safetyNetOnCancel).continueWithTask(existingRecaptchaKey)
            }
        }
        // Without a client whose config reports true from zzc(), execute runs with a null token,
        // and a RecaptchaClient continuation built with a different argument order handles its
        // result.
        return execute(null).continueWithTask(RecaptchaClient(action, auth, phone, safetyNetOnCancel, 10))
    }
}
