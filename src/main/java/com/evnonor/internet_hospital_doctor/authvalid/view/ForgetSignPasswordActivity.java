/*
 * Verifies identity after a forgotten signing password by collecting the doctor's name and ID card
 * number and passing them to the presenter's checkIInfo. An input filter limits what can be typed
 * into the card field. On confirm, validateInput checks the fields in order and stops with a toast
 * at the first problem.
 */
package com.evnonor.internet_hospital_doctor.authvalid.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.evnonor.framework.util.ValidateUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.contract.ForgetSignPasswordContract;
import com.evnonor.internet_hospital_doctor.authvalid.presenter.ForgetSignPasswordPresenter;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 忘记签名密码时的身份验证
 */

public class ForgetSignPasswordActivity extends MVPActivityImpl<ForgetSignPasswordContract.Presenter> implements ForgetSignPasswordContract.View {
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_card_no)
    EditText edtCardNo;

    /**
     * Matches digits optionally followed by one x or X, for example "1234", "X" or an empty
     * string.
     */
    static Pattern pattern = Pattern.compile("\\d*[x]?", Pattern.CASE_INSENSITIVE);

    @Override
    protected ForgetSignPasswordContract.Presenter createPresenter() {
        return new ForgetSignPasswordPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("身份验证");
        initFilter();
    }

    /**
     * The card filter is appended after any filters already on the field, so those keep working.
     */
    private void initFilter() {
        InputFilter[] filters = edtCardNo.getFilters();

        InputFilter numberFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the inserted chunk is tested, not the resulting field content. Typing "7"
                // is kept (null keeps the source), typing "a" is dropped (empty string replaces
                // it), and a deletion passes because its empty source matches. The full format
                // check is left to verifyCardCode.
                Matcher matcher = pattern.matcher(source);
                if (matcher.matches()) {
                    return null;
                }
                return "";
            }
        };
        List<InputFilter> filterList;
        if (filters != null) {
            filterList = new ArrayList<>(filters.length + 1);
            filterList.addAll(Arrays.asList(filters));
            filterList.add(numberFilter);
        } else {
            filterList = new ArrayList<>(1);
            filterList.add(numberFilter);
        }
        edtCardNo.setFilters(filterList.toArray(new InputFilter[]{}));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_forget_sign_password;
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.tv_confirm:
                validateInput();
                break;
        }
    }

    /**
     * Both fields are trimmed before checking. The name must be non-empty; the card number must
     * then be non-empty and pass verifyCardCode before the presenter is called.
     */
    private void validateInput() {
        String name = edtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }

        String cardNo = edtCardNo.getText().toString().trim();
        if (TextUtils.isEmpty(cardNo)) {
            showToast("请输入身份证号");
            return;
        }
        if (!ValidateUtil.verifyCardCode(cardNo)) {
            showToast("请输入正确的身份证号");
            return;
        }

        mPresenter.checkIInfo(name, cardNo);
    }
}
