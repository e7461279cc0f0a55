/*
 * A popup item identified by its FeatureType. Two instances are equal when their types are the
 * same reference, and hashCode and toString follow that type.
 */
package app.home3;

import feature.FeatureType;

public final class NewFeatureOnboardingState extends PopupItem {
    public final FeatureType type;

    public NewFeatureOnboardingState(FeatureType type) {
        this.type = type;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewFeatureOnboardingState)) {
            return false;
        }
        return this.type == ((NewFeatureOnboardingState) obj).type;
    }

    public int hashCode() {
        // Requires a non-null type; a null one throws here.
        return this.type.hashCode();
    }

    public String toString() {
        return "NewFeatureOnboarding(type=" + this.type + ")";
    }
}
