// Stand-in for FastBle: OtherException.
package bleexception;

public class BleException extends BaseBleException {
    public BleException(String description) {
        super(ERROR_CODE_OTHER, description);
    }
}
