package app.onboarding;

public final class ServiceSelectionAction implements ln.a_2 {
    public final ln.l_2 onSelect;
    public final int kind;

    public ServiceSelectionAction(int kind, ln.l_2 onSelect) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 map to fixed service keys. Any other kind selects "remove_object".
        switch (this.kind) {
            case 0:
                this.onSelect.invoke("enhance_image");
                return ym.c0_2.a;
            case 1:
                this.onSelect.invoke("remove_background");
                return ym.c0_2.a;
            case 2:
                this.onSelect.invoke("anime");
                return ym.c0_2.a;
            default:
                this.onSelect.invoke("remove_object");
                return ym.c0_2.a;
        }
    }
}
