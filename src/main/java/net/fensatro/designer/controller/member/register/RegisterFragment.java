/*
 * Collects and submits a new member's registration. init binds the form's sub-layouts, posts the
 * page title to the container activity through EventCenter, fills the birthday spinners and then,
 * if the arguments carry a "facebook_profile", prefills nickname, sex, birthday and email from it.
 * A register click requires the rule checkbox, validates fields in isGoRegisterMember, builds a
 * MemberData and passes it to MemberConnect. The reply arrives as a Map event on EventBus while
 * the fragment is resumed and either opens RegisterSuccessFragment or shows an error toast; the
 * rule and designer links open WebViewActivity.
 */
package net.fensatro.designer.controller.member.register;

import android.content.Intent;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import net.fensatro.designer.R;
import net.fensatro.designer.config.ConnectInfo;
import net.fensatro.designer.config.member.MemberConnect;
import net.fensatro.designer.controller.WebViewActivity;
import net.fensatro.designer.databinding.FragmentRegisterBinding;
import net.fensatro.designer.databinding.ModelEditMailBinding;
import net.fensatro.designer.databinding.ModelEditPasswordRegisterBinding;
import net.fensatro.designer.databinding.ModelModifyBirthdayBinding;
import net.fensatro.designer.databinding.ModelModifySexBinding;
import net.fensatro.designer.databinding.ModelRegisterMemberRuleBinding;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.model.member.MemberData;
import net.fensatro.designer.model.member.ModifyData;
import net.fensatro.designer.model.member.facebook.FacebookProfile;
import net.fensatro.designer.model.member.info.SexStatus;
import net.fensatro.designer.util.BaseFragment;
import net.fensatro.designer.util.BirthdayDataUtil;
import net.fensatro.designer.util.CheckDataUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Member Register Page
 */

public class RegisterFragment extends BaseFragment
        implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private FragmentRegisterBinding binding;
    private ModelEditMailBinding editMailBinding;
    private ModelEditPasswordRegisterBinding editPasswordRegisterBinding;
    private ModelModifySexBinding modifySexBinding;
    private ModelModifyBirthdayBinding modifyBirthdayBinding;
    private ModelRegisterMemberRuleBinding registerMemberRuleBinding;
    /**
     * Backing lists for the year, month and day spinners; the day list depends on the selected
     * year and month.
     */
    private ArrayList<String> yearArray;
    private ArrayList<String> monthArray;
    private ArrayList<String> dayArray;
    private BirthdayDataUtil birthdayDataUtil;
    private ArrayAdapter<String> adapterSpYear;
    private ArrayAdapter<String> adapterSpMonth;
    private ArrayAdapter<String> adapterSpDay;
    private MemberConnect memberConnect;
    private CheckDataUtil checkDataUtil;
    /**
     * Set only when the arguments carry a Facebook profile; its id is then added to the submitted
     * member data.
     */
    private FacebookProfile facebookProfile;
    /**
     * Rebuilt on each valid register click and cleared in onDestroy.
     */
    private MemberData memberData;

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentRegisterBinding.inflate(inflater, container, false);
        registerMemberRuleBinding = binding.layoutRegisterMemberRule;
        editMailBinding = binding.layoutMail;
        // These three bindings are bound against the fragment's root view, so views with their ids
        // must be present in the inflated fragment layout.
        editPasswordRegisterBinding = ModelEditPasswordRegisterBinding.bind(binding.getRoot());
        modifySexBinding = ModelModifySexBinding.bind(binding.getRoot());
        modifyBirthdayBinding = ModelModifyBirthdayBinding.bind(binding.getRoot());

        setViewBinding(binding);

        birthdayDataUtil = new BirthdayDataUtil();
        checkDataUtil = new CheckDataUtil();
        memberConnect = new MemberConnect(activity);

        // The container activity's REGISTER_TITLE handler puts this text in its title bar;
        // RegisterSuccessFragment later replaces it with the success title.
        EventCenter.getInstance().sendRegisterTitle(getString(R.string.register_title));
        setView();
        // Must run after setView: applying a Facebook birthday selects from yearArray, which
        // setBirthdayDefaultData fills.
        setFacebookProfile();
    }

    /**
     * Listen Click Event & Setting Default Data
     */
    private void setView() {
        binding.register.setOnClickListener(this);
        binding.registerDesigner.setOnClickListener(this);
        registerMemberRuleBinding.ruleLink.setOnClickListener(this);
        setBirthdayDefaultData();
        // Member Rule Link - underline
        SpannableString spannableString = new SpannableString(getString(R.string.register_member_rule_1));
        // The underline spans the whole rule text, from index 0 to its length.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        registerMemberRuleBinding.ruleLink.setText(spannableString);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Register EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Release EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Both password fields are blanked before the reference is dropped; if register was never
        // submitted, memberData is null and this step is skipped.
        super.onDestroy();
        // Release Memory Data
        if (memberData != null) {
            memberData.setConfirmPassword("");
            memberData.setPassword("");
            memberData = null;
        }
        System.gc();
    }

    /**
     * Get Response Data Event
     *
     * @param event Response Data
     */
    @Subscribe
    public void onSuccessEvent(Map<String, Object> event) {
        int type = (int) event.get("type");
        // Get Member Modify Data Response
        switch (type) {
            case EventCenter.MEMBER_MODIFY_DATA:
                // Type MEMBER_MODIFY_DATA must carry a ModifyData; a positive data value means the
                // registration was accepted.
                ModifyData modifyData = (ModifyData) event.get("data");
                // A data value of 0 or below, for example -1, counts as rejected and shows the
                // message from the response's result.
                if (modifyData.getData() > 0) {
                    // Goto Member Register Success Page
                    replaceFragment(new RegisterSuccessFragment(), false);
                } else {
                    // Get Response Error Message
                    String errorMessage = modifyData.getResult().getMessage();
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                }
                break;
            case EventCenter.MEMBER_MODIFY_DATA_FAIL:
                // The fail type carries a ready-made message String rather than a ModifyData.
                String errorMessage = (String) event.get("data");
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Register Member, Open Register Designer Page & Display Member Rule
     * @param v Click Button
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rule_link:
                openWebView(ConnectInfo.WEB_RULE,
                        getString(R.string.register_member_rule_1));
                break;
            case R.id.register:
                // An unchecked rule checkbox stops here with a toast, before any field is
                // validated.
                if (registerMemberRuleBinding.ruleCheck.isChecked()) {
                    if (isGoRegisterMember()) {
                        // Only after validation passes is memberData rebuilt from the current
                        // fields and sent; each further valid click sends a newly built object.
                        setMemberData();
                        memberConnect.sendModifyMemberData(memberData);
                    }
                } else {
                    Toast.makeText(activity, R.string.register_check_read_rule, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.register_designer:
                String webUrl = ConnectInfo.QUESTION_MESSAGE;
                openWebView(webUrl, getString(R.string.login_register_designer));
                break;
        }
    }

    /**
     * Re-set Birthday Day
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // This is the month spinner's listener, attached in setBirthdaySpinnerData, so position is
        // the zero-based month index used together with the selected year to recompute the day
        // list.
        dayArray.clear();
        dayArray = birthdayDataUtil.getDataDay(Integer.parseInt((String) modifyBirthdayBinding.year.getSelectedItem()), position);
        adapterSpDay.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Birthday Default Data Year:Current year, Month:Current Month
     */
    private void setBirthdayDefaultData() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; for March, 2 becomes 3, and
        // getDataDay below receives 3 - 1 = 2, the same zero-based form the month spinner's
        // position uses.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;

        yearArray = birthdayDataUtil.getDataYear();
        adapterSpYear = new ArrayAdapter<>(activity, R.layout.model_spinner_item, yearArray);
        setSpinnerLayout(modifyBirthdayBinding.year, adapterSpYear);

        monthArray = birthdayDataUtil.getDataMonth();
        adapterSpMonth = new ArrayAdapter<>(activity, R.layout.model_spinner_item, monthArray);
        setSpinnerLayout(modifyBirthdayBinding.month, adapterSpMonth);

        dayArray = birthdayDataUtil.getDataDay(currentYear, currentMonth - 1);
        adapterSpDay = new ArrayAdapter<>(activity, R.layout.model_spinner_item, dayArray);
        setSpinnerLayout(modifyBirthdayBinding.day, adapterSpDay);

        // Set Current Data
        setBirthdaySpinnerData(calendar);
    }

    /**
     * Spinner Layout Setting
     *
     * @param spinner Spinner
     * @param adapter Spinner Data
     */
    private void setSpinnerLayout(Spinner spinner, ArrayAdapter<String> adapter) {
        // The open dropdown uses Android's stock dropdown item, while the closed spinner shows
        // model_spinner_item.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Check Data Format Valid
     *
     * @return Boolean
     */
    private boolean isGoRegisterMember() {
        // All three checks run without stopping at the first failure, so one click marks every
        // invalid field at once.
        boolean isMailValid = true;
        boolean isNicknameValid = true;
        boolean isPasswordValid = true;

        // Check Email Format
        if (!checkDataUtil.checkEmail(editMailBinding.mail.getText().toString())) {
            editMailBinding.mail.setError(getString(R.string.format_error));
            isMailValid = false;
        }

        // Check Name Format
        if (binding.nickname.getText().toString().isEmpty()) {
            binding.nickname.setError(getString(R.string.format_error));
            isNicknameValid = false;
        }

        // Check Password Length > 0 & Password === PasswordCheck
        if (editPasswordRegisterBinding.password.getText().toString().length() > 0
                && editPasswordRegisterBinding.passwordCheck.getText().toString().length() > 0
                && editPasswordRegisterBinding.password.getText().toString()
                .equals(editPasswordRegisterBinding.passwordCheck.getText().toString())) {
            // Both entries must be non-empty and equal; for example "abc" with "abd", or two empty
            // fields, fall to the else branch and show the password toast.
            isPasswordValid = true;
        } else {
            Toast.makeText(activity, R.string.register_check_password, Toast.LENGTH_LONG).show();
            isPasswordValid = false;
        }
        return isMailValid && isPasswordValid && isNicknameValid;
    }

    /**
     * Build Member Register Data
     */
    private void setMemberData() {
        memberData = new MemberData();
        // Email and nickname are trimmed, while both passwords are kept exactly as typed.
        memberData.setUserName(editMailBinding.mail.getText().toString().trim());
        memberData.setName(binding.nickname.getText().toString().trim());
        memberData.setPassword(editPasswordRegisterBinding.password.getText().toString());
        memberData.setConfirmPassword(editPasswordRegisterBinding.passwordCheck.getText().toString());
        memberData.setBirthday(birthdayDataUtil.getBirthday((String) modifyBirthdayBinding.year.getSelectedItem(),
                (String) modifyBirthdayBinding.month.getSelectedItem(), (String) modifyBirthdayBinding.day.getSelectedItem()));
        // Any state other than female being checked, including no selection at all, records MALE.
        memberData.setSex(modifySexBinding.sex.getCheckedRadioButtonId() == R.id.female ? SexStatus.FEMALE : SexStatus.MALE);
        // If Member Register From Facebook Login, Set Member Facebook Id
        if (facebookProfile != null) {
            memberData.setFBID(facebookProfile.getId());
        }
    }

    /**
     * Get Member's Facebook Login Data
     */
    private void setFacebookProfile() {
        // Arguments are only supplied when the container activity received a profile in its
        // intent; otherwise the form keeps its empty defaults.
        if (getArguments() != null && getArguments().getParcelable("facebook_profile") != null) {
            facebookProfile = getArguments().getParcelable("facebook_profile");
            // Set Member Nickname Text
            if (facebookProfile.getName() != null) {
                binding.nickname.setText(facebookProfile.getName());
            }
            // Set Member Sex Text
            if (facebookProfile.getGender() != null) {
                // Any gender string other than "male" checks female; a null gender leaves the
                // radio group untouched.
                if (facebookProfile.getGender().equals("male")) {
                    modifySexBinding.sex.check(R.id.male);
                } else {
                    modifySexBinding.sex.check(R.id.female);
                }
            }
            // Set Member Birthday Text
            if (facebookProfile.getBirthday() != null) {
                // The profile's birthday is turned into a Calendar so it can reuse the same
                // spinner selection as the current-date default.
                setBirthdaySpinnerData(birthdayDataUtil.getMemberFacebookBirthday(facebookProfile.getBirthday()));
            }
            // Set Member Email
            if (facebookProfile.getEmail() != null) {
                editMailBinding.mail.setText(facebookProfile.getEmail());
            }
        }
    }

    /**
     * Setting Birthday Select Data
     *
     * @param calendar Calendar
     */
    private void setBirthdaySpinnerData(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The year is found by matching its string in yearArray, while month and day are selected
        // by position; for 15 March the month index is 2 and the day index is 14.
        modifyBirthdayBinding.year.setSelection(yearArray.indexOf(String.valueOf(year)));
        modifyBirthdayBinding.month.setSelection(month - 1);
        // From here on, month changes rebuild the day list through onItemSelected.
        modifyBirthdayBinding.month.setOnItemSelectedListener(this);
        modifyBirthdayBinding.day.setSelection(day - 1);
    }

    /**
     * Goto WebView Page to Open Website
     *
     * @param web_url,WebSite url
     * @param title,WebSite title
     */
    private void openWebView(String web_url, String title) {
        Intent it = new Intent();
        // WebViewActivity receives the page address under "website" and the heading under "title";
        // setIntentActionPermission is applied to the intent before launching.
        it.putExtra("website", web_url);
        it.putExtra("title", title);
        setIntentActionPermission(it);
        goToActivity(it, WebViewActivity.class);
    }
}
