/*
 * Draws one row with an icon from iconRes, a 16f spacer and the label text, centered by
 * Arrangements.center and Alignments.centerVertically. It acts as a two-argument composable
 * function object taking a ComposeSession and change flags. The row's layout node is opened by
 * hand, configured, filled with its children, then closed with end(true). The whole body is
 * skipped when the low two flag bits equal 0x2 and the session allows skipping.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.auth

import composehelpers.KeyHashUpdater
import layout.Arrangements
import layout.RowLayout
import material.Texts
import material.TypeScale
import material.TypeScales
import node.NodeOps
import palette.Palette
import runtime.ComposeSession
import runtime.canSkip
import runtime.currentLocals
import runtime.end
import runtime.Updaters
import spacing.Spacers
import ui.Alignments
import ui.BaseModifier
import visual.Images

/**
 * iconRes and label are fixed for the life of the instance, so showing a different icon or label
 * needs a new object.
 */
class IconTitleLambda(
    val iconRes: Int,
    val label: String,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(a1: Any?, a2: Any?): Any? {
        val composer = a1 as ComposeSession
        val changed = (a2 as Number).toInt()
        // Changed 0x2 with canSkip true skips; 0x0, 0x1 and 0x3 always run the body.
        if ((changed and 0x3) != 0x2 || !composer.canSkip()) {
            val baseModifier = BaseModifier.instance
            val fillModifier = androidx.compose.foundation.layout.d_2.c
            val centerVerticallyAlignment = Alignments.centerVertically
            val rowPolicy = RowLayout.measurePolicy(Arrangements.center, centerVerticallyAlignment, composer, 0x36)
            val keyHash = composer.compoundKeyHash
            val compositionLocal = composer.currentLocals()
            val rowModifier = com.facebook.appevents.m_2.t(fillModifier, composer)
            val nodeFactory = NodeOps.factory
            // When inserting, a new node is created from NodeOps.factory. Otherwise the node
            // already at this position is reused, and the Updaters calls below refresh its policy,
            // locals and modifier.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updaters.set(rowPolicy, NodeOps.setMeasurePolicy, composer)
            Updaters.set(compositionLocal, NodeOps.setLocals, composer)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            Updaters.set(rowModifier, NodeOps.setModifier, composer)
            Images.image(
                com.facebook.appevents.g_2.p(iconRes, composer, 0),
                null,
                null,
                null,
                null,
                0f,
                null,
                composer,
                0x30,
                0x7c,
            )
            Spacers.spacer(androidx.compose.foundation.layout.d_2.m(baseModifier, 16f), composer)
            // The label uses the titleMedium entry of the current TypeScale and Palette.text as
            // its color.
            val textStyle = (composer.consume(TypeScales.local) as TypeScale).titleMedium
            val textColor = Palette.text
            Texts.text(
                label,
                null,
                textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                textStyle,
                composer,
                0x180,
                0,
                65530,
            )
            // Closes the row node opened by startReusableNode; the image, spacer and text above
            // are its children in that order.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
