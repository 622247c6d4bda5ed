/*
 * Screen for entering a verification code. startUI casts the base class's data binding to this
 * layout's binding type, then installs the included toolbar as the action bar with a title and
 * back arrow.
 */
package com.zallelix.app.ui.verificationcode;

import com.zallelix.app.R;
import com.w3engineers.ext.strom.application.ui.base.BaseActivity;
import com.w3engineers.streamz.databinding.ActivityEnterCodeBinding;

public class VerificationCodeActivity extends BaseActivity {

	private ActivityEnterCodeBinding mBinding;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_enter_code;
	}

	@Override
	protected void startUI() {
		mBinding = (ActivityEnterCodeBinding) getViewDataBinding();

		initToolbar();
	}

	private void initToolbar() {
		mBinding.toolbar.toolbarSimple.setTitle(getResources().getString(R.string.code_verify));
		mBinding.toolbar.toolbarSimple.setNavigationIcon(R.drawable.ic_back_arrow);
		// getSupportActionBar refers to this toolbar only after it is set, so the two calls below
		// depend on this order.
		setSupportActionBar(mBinding.toolbar.toolbarSimple);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
	}
}
