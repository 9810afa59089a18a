/*
 * Adapts a zzee instance to the zzik interface by forwarding every interface call to one method of
 * the wrapped delegate. Arguments pass through unchanged and results come back as is. The only
 * state is the delegate reference, so ordering, threading and error behaviour are those of the
 * delegate.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.internal.zzhe;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzik;

import java.util.List;
import java.util.Map;

public final class AnalyticsBridge implements zzik {

    /**
     * Set once by the constructor and used by every method, so a null delegate makes any call
     * throw NullPointerException.
     */
    public final zzee delegate;

    public AnalyticsBridge(zzee delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List zzm(String origin, final String name) {
        return delegate.zzp(origin, name);
    }


    @Override
    public final Map zzo(String origin, final String name, boolean internal) {
        return delegate.zzq(origin, name, internal);
    }

    /**
     * zzs and zzq take the same arguments but reach different delegate methods (zzy and zzv), so
     * they must not be swapped.
     */
    @Override
    public final void zzs(final String origin, final String name, Bundle params) {
        delegate.zzy(origin, name, params);
    }

    @Override
    public final void zzu(zzhf listener) {
        delegate.zzB(listener);
    }

    @Override
    public final void zzw(zzhe interceptor) {
        delegate.zzJ(interceptor);
    }

    @Override
    public final void zzp(String adUnitId) {
        delegate.zzu(adUnitId);
    }

    @Override
    public final void zzx(zzhf listener) {
        delegate.zzO(listener);
    }

    @Override
    public final void zzq(final String origin, final String name, final Bundle params) {
        delegate.zzv(origin, name, params);
    }

    @Override
    public final void zzr(String adUnitId) {
        delegate.zzw(adUnitId);
    }

    @Override
    public final void zzv(Bundle conditionalUserProperty) {
        delegate.zzD(conditionalUserProperty);
    }

    @Override
    public final void zzt(String origin, String name, Bundle params, long timestamp) {
        delegate.zzz(origin, name, params, timestamp);
    }

    @Override
    public final long zzb() {
        return delegate.zzb();
    }

    /**
     * From here on the names differ from the delegate's: zzh calls zzl, zzi calls zzm, zzj calls
     * zzn and zzk calls zzo.
     */
    @Override
    public final String zzh() {
        return delegate.zzl();
    }

    @Override
    public final String zzi() {
        return delegate.zzm();
    }

    @Override
    public final String zzj() {
        return delegate.zzn();
    }

    @Override
    public final String zzk() {
        return delegate.zzo();
    }

    @Override
    public final int zza(String origin) {
        return delegate.zza(origin);
    }

    /**
     * zzg takes an int key and forwards it to the delegate's zzh, not to a method of the same
     * name.
     */
    @Override
    public final Object zzg(int key) {
        return delegate.zzh(key);
    }


}
