package ad.log.core;

import android.content.Intent;

public class IntentRequest {

	public Intent intent;

	public int requestCode;

	public IntentRequest() {
	}

	public int getRequestCode() {
		return requestCode;
	}

	public Intent getIntent() {
		return intent;
	}

	public IntentRequest(Intent intent,int requestCode) {
		this.intent = intent;
		this.requestCode = requestCode;
	}

}
