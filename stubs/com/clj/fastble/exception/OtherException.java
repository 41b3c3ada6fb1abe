// Stand-in for FastBle (com.clj.fastble): an error that is neither a GATT status nor a timeout.
package com.clj.fastble.exception;

public class OtherException extends BleException {
    public OtherException(String description) {
        super(ERROR_CODE_OTHER, description);
    }
}
