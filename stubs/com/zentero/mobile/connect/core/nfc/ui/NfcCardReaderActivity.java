// Stand-in for the payment SDK's NFC card reader screen (the SDK is not served here).
package com.zentero.mobile.connect.core.nfc.ui;

import androidx.appcompat.app.AppCompatActivity;

public class NfcCardReaderActivity extends AppCompatActivity {
}
