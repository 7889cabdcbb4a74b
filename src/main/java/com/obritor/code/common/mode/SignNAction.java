package com.obritor.code.common.mode;

import com.brirevel.sunrunframwork.http.NAction;

/**
 * An NAction whose builder methods return SignNAction, so a request started from the login
 * credentials (Config.getUidNAction) can be chained as one.
 */
public class SignNAction extends NAction {

    /**
     * Each override calls super and returns this with the narrower type, so a chain started from
     * SignNAction stays SignNAction.
     */
    @Override
    public SignNAction put(String key, Object value) {
        // The value super returns is ignored; the chain always goes on with this object.
        super.put(key, value);
        return this;
    }

    @Override
    public SignNAction setUrl(String url) {
        super.setUrl(url);
        return this;
    }

    @Override
    public SignNAction setRequestCode(int requestCode) {
        super.setRequestCode(requestCode);
        return this;
    }

    @Override
    public SignNAction cachePriority(boolean cachePriority) {
        super.cachePriority(cachePriority);
        return this;
    }
}
