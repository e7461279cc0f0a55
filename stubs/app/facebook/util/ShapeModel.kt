// Stand-in for Material components' ShapeAppearanceModel (com.google.android.material.shape), renamed into the
// app's package: per corner its size (CornerTreatment, a CornerSize) and treatment (LimitedDealUi, a
// CornerTreatment), per side its edge treatment (FacebookHelper, an EdgeTreatment). By default square corners of
// size 0 and straight edges.
package app.facebook.util

import app.popup.LimitedDealUi

class ShapeModel @JvmOverloads constructor(
    @JvmField val topLeftTreatment: CornerTreatment = CornerTreatment(0f),
    @JvmField val topRightTreatment: CornerTreatment = CornerTreatment(0f),
    @JvmField val bottomRightTreatment: CornerTreatment = CornerTreatment(0f),
    @JvmField val bottomLeftTreatment: CornerTreatment = CornerTreatment(0f),
    @JvmField val topLeftCorner: LimitedDealUi = LimitedDealUi(),
    @JvmField val topRightCorner: LimitedDealUi = LimitedDealUi(),
    @JvmField val bottomRightCorner: LimitedDealUi = LimitedDealUi(),
    @JvmField val bottomLeftCorner: LimitedDealUi = LimitedDealUi(),
    @JvmField val topEdge: FacebookHelper = FacebookHelper(0),
    @JvmField val rightEdge: FacebookHelper = FacebookHelper(0),
    @JvmField val bottomEdge: FacebookHelper = FacebookHelper(0),
    @JvmField val leftEdge: FacebookHelper = FacebookHelper(0),
)
