// Stand-in for the RongCloud IMLib client types, which can't be had here: the callback, error and
// connection-status types the stand-in RongIM reports through. There is no server behind them.
package io.rong.imlib;

public class RongIMClient {

    /**
     * Empty in this stub, unlike IMLib's ErrorCode, which lists the failure codes.
     */
    public enum ErrorCode {
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /**
     * Connect result: onSuccess gets the connected user id.
     */
    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED,
            CONNECTING,
            DISCONNECTED,
            KICKED_OFFLINE_BY_OTHER_CLIENT,
            TOKEN_INCORRECT
        }

        void onChanged(ConnectionStatus status);
    }
}
