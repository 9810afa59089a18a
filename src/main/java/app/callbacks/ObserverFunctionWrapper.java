package app.callbacks;

import vc.x_2;

/**
 * Adapts a one-argument function to a lifecycle observer; both kind values behave the same.
 */
public final class ObserverFunctionWrapper implements androidx.lifecycle.c0_2, lc.f_2 {
    public final kc.l_2 function;
    public final int kind;

    public ObserverFunctionWrapper(kc.l_2 function, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.function = function;
        } else {
            this.function = function;
        }
    }

    /**
     * Returns the wrapped function so equality can compare wrappers by it.
     */
    @Override // lc.f_2
    public final zb.a_2 a() {
        switch (this.kind) {
            case 0:
                return this.function;
            default:
                return this.function;
        }
    }

    @Override // androidx.lifecycle.c0_2
    public final void b(Object obj) {
        switch (this.kind) {
            case 0:
                this.function.j(obj);
                return;
            default:
                this.function.j(obj);
                return;
        }
    }

    /**
     * Two wrappers are equal when they wrap equal functions, whatever their kind; hashCode matches
     * this.
     */
    @Override
    public final boolean equals(Object obj) {
        int kind = this.kind;
        boolean result = false;
        switch (kind) {
            case 0:
                if ((obj instanceof androidx.lifecycle.c0_2) && (obj instanceof lc.f_2)) {
                    result = x_2.a(a(), ((lc.f_2) obj).a());
                    break;
                }
            default:
                if ((obj instanceof androidx.lifecycle.c0_2) && (obj instanceof lc.f_2)) {
                    result = x_2.a(a(), ((lc.f_2) obj).a());
                    break;
                }
                break;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return a().hashCode();
            default:
                return a().hashCode();
        }
    }
}
