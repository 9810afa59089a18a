// Stand-in for the payment SDK's date-of-birth payment parameters (the SDK is not served here).
package params;

import java.util.Date;

import payments.PaymentRequestParams;

public final class DateOfBirthParameters extends PaymentRequestParams {
    public final Date dateOfBirth;

    public DateOfBirthParameters(String checkoutId, Date dateOfBirth) {
        super(checkoutId, null);
        this.dateOfBirth = dateOfBirth;
    }
}
