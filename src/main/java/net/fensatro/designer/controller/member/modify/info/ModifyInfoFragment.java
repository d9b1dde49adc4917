/*
 * Lets a member edit their profile. init inflates the bindings, asks MemberConnect for the
 * member's data and builds the spinners; the reply comes back as a Map on EventBus, and setData
 * fills the form from it. memberData is the loaded baseline, and getNewMemberData builds a fresh
 * copy from the widgets. Back, from the toolbar or the hardware key, compares the two copies field
 * by field and either leaves or asks whether to discard the edits. Save sends the copy to the
 * server. A new photo is picked through EasyImage after a permission check in
 * ModifyInfoFragmentPermissionsDispatcher, turned upright by its EXIF tag on a background task,
 * then uploaded.
 */
package net.fensatro.designer.controller.member.modify.info;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.Glide;
import com.sylezo.complextoolkit.util.loadingdialog.LoadingDialogManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import net.fensatro.designer.R;
import net.fensatro.designer.config.member.MemberConnect;
import net.fensatro.designer.controller.member.modify.info.change_password.MemberChangePasswordFragment;
import net.fensatro.designer.databinding.FragmentMemberModifyInfoBinding;
import net.fensatro.designer.databinding.ModelMemberModifyToolbarBinding;
import net.fensatro.designer.databinding.ModelModifyBirthdayBinding;
import net.fensatro.designer.databinding.ModelModifySexBinding;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.model.member.MemberData;
import net.fensatro.designer.model.member.ModifyData;
import net.fensatro.designer.model.member.info.EducationStatus;
import net.fensatro.designer.model.member.info.SexStatus;
import net.fensatro.designer.util.BaseFragment;
import net.fensatro.designer.util.BirthdayDataUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

/**
 * 會員基本資料編修頁
 */
public class ModifyInfoFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Root binding for the whole page, handed to the base class through setViewBinding.
     */
    private FragmentMemberModifyInfoBinding binding;
    private ModelMemberModifyToolbarBinding memberModifyToolbarBinding;

    //取得會員基本資料
    private MemberConnect memberConnect;
    /**
     * Baseline for the unsaved-changes check; getNewMemberData reads its ID, user name and image
     * URL, so it must be loaded before back or save is used.
     */
    private MemberData memberData;           //會員資料原始資料
    /**
     * Rebuilt from the widgets on every back or save, and becomes the new baseline after a
     * successful save.
     */
    private MemberData newMemberData;        //當前會員資料
    private BirthdayDataUtil birthdayDataUtil; //生日資料Util
    /**
     * Each list is both the adapter's data and the list that setData searches with indexOf to
     * preselect an entry.
     */
    private ArrayList<String> yearArray, monthArray, dayArray, educationArray; //下拉選單資料
    private ArrayAdapter<String> adapterSpYear, adapterSpMonth, adapterSpDay, adapterEducation;
    /**
     * Member's birthday parsed from the server string in setData.
     */
    private Calendar memberBirthday; //生日資料
    private ModelModifySexBinding modifySexBinding;
    private ModelModifyBirthdayBinding modifyBirthdayBinding;
    private EasyImage easyImage;
    private EducationStatus educationStatus; //教育程度字典檔

    /**
     * Zero-pads to two digits, so month 7 becomes "07", which is the text setData looks up in the
     * month and day lists.
     */
    private final String FORMATSTR = "%02d";
    //裝潢狀態常數
    private final static int
            INTEND_TO_DECORATE = 0,
            BEING_RENOVATED = 1,
            FINISHED_RENOVATION = 2;

    /**
     * The bindings must exist before setView runs. setData, which handles the type MEMBER_DATA
     * reply to getMemberInfoData, reads the arrays and birthdayDataUtil that setView creates.
     */
    @Override
    protected void init(LayoutInflater inflater, ViewGroup container) {
        // The sex and birthday bindings below bind to this same root, so they resolve views inside
        // this one layout.
        binding = FragmentMemberModifyInfoBinding.inflate(inflater, container, false);
        memberModifyToolbarBinding = binding.includeMemberModifyToolbar;
        modifySexBinding = ModelModifySexBinding.bind(binding.getRoot());
        modifyBirthdayBinding = ModelModifyBirthdayBinding.bind(binding.getRoot());
        setViewBinding(binding);
        // The MEMBER_DATA reply to getMemberInfoData is handled in onSuccessEvent, which calls
        // setData.
        memberConnect = new MemberConnect(activity);
        memberConnect.getMemberInfoData();
        setView();
    }

    private void setView() {
        //生日設定初始值
        birthdayDataUtil = new BirthdayDataUtil();
        setBirthdayDefaultData();
        //教育程度
        educationStatus = new EducationStatus();
        // The same list feeds the spinner and the indexOf lookup in setData, so the server's
        // education text must match an entry exactly to be selected.
        educationArray = educationStatus.getEducationStatusData();
        //toolbar
        memberModifyToolbarBinding.toolbarTitle.setText(R.string.member_modify_info);
        memberModifyToolbarBinding.back.setOnClickListener(this);
        memberModifyToolbarBinding.save.setOnClickListener(this);
        //修密碼
        binding.changePassword.setOnClickListener(this);
        //頭像選擇
        binding.modifyPhoto.setOnClickListener(this);
        //圖片操作物件初始化
        easyImage = new EasyImage.Builder(activity)
                .setCopyImagesToPublicGalleryFolder(true)
                .setFolderName("SearchHome")
                .build();
        //教育程度spinner設定
        adapterEducation = new ArrayAdapter<>(activity, R.layout.model_spinner_item_left, educationArray);
        // The closed spinner shows a left-aligned item, while the open list uses the platform
        // drop-down row.
        adapterEducation.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.education.setAdapter(adapterEducation);
    }


    /**
     * Preselects today's date so the spinners hold a valid date until setData replaces it with the
     * member's birthday.
     */
    private void setBirthdayDefaultData() {
        Calendar calendar = Calendar.getInstance();
        int year, month, day;
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March gives 2 and month becomes 3; getDataDay and the
        // month position both take the zero-based value again (month - 1).
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        yearArray = birthdayDataUtil.getDataYear();
        adapterSpYear = new ArrayAdapter<>(activity, R.layout.model_spinner_item, yearArray);
        setSpinnerLayout(modifyBirthdayBinding.year, adapterSpYear);

        monthArray = birthdayDataUtil.getDataMonth();
        adapterSpMonth = new ArrayAdapter<>(activity, R.layout.model_spinner_item, monthArray);
        setSpinnerLayout(modifyBirthdayBinding.month, adapterSpMonth);

        // The day list is built for the current year and month, so its length follows that month.
        dayArray = birthdayDataUtil.getDataDay(year, month - 1);
        adapterSpDay = new ArrayAdapter<>(activity, R.layout.model_spinner_item, dayArray);
        setSpinnerLayout(modifyBirthdayBinding.day, adapterSpDay);

        modifyBirthdayBinding.year.setSelection(yearArray.indexOf(String.valueOf(year)));
        modifyBirthdayBinding.month.setSelection(month - 1);
        // Only the month spinner has this listener; changing the month rebuilds the day list in
        // onItemSelected, while changing the year does not.
        modifyBirthdayBinding.month.setOnItemSelectedListener(this);
        // Position day - 1 selects the day, for example the 15th at position 14.
        modifyBirthdayBinding.day.setSelection(day - 1);
    }

    private void setSpinnerLayout(Spinner spinner, ArrayAdapter<String> adapter) {
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        // Back leaves at once only when checkMemberDataSave finds nothing changed; save always
        // sends the form, and onSuccessEvent handles the MEMBER_MODIFY_DATA and
        // MEMBER_MODIFY_DATA_FAIL outcomes.
        switch (v.getId()) {
            case R.id.back:
                newMemberData = getNewMemberData();
                if (checkMemberDataSave()) {
                    /**
                     * 會員資料確認堪是否需要儲存
                     * */
                    EventCenter.getInstance().sendMemberPictureSuccess(memberData.getImgUrl());
                    activity.onBackPressed();
                } else {
                    showSaveCheckDialog();
                }
                break;
            case R.id.change_password:
                replaceFragment(new MemberChangePasswordFragment(), true);
                break;
            case R.id.modify_photo:
                showChoosePictureDialog();
                break;
            case R.id.save:
                newMemberData = getNewMemberData();
                memberConnect.sendModifyMemberData(newMemberData);
                break;
        }
    }

    /**
     * EventBus events reach this fragment only between onResume and onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // The root must be focusable and hold focus, or the key listener below never receives the
        // hardware back key.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP handles one press once. Returning true consumes the
                // key, so the default back does not also run. Unlike toolbar back, this path sends
                // no picture event.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    newMemberData = getNewMemberData();
                    //判断会员操作是否储存
                    if (checkMemberDataSave()) {
                        activity.onBackPressed();
                    } else {
                        showSaveCheckDialog();
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Events posted while paused are not delivered to this fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Blanks the password fields of both copies before dropping the references, then asks for a
     * garbage collection.
     */
    @Override
    public void onDestroy() {
        if (newMemberData != null) {
            newMemberData.setPassword("");
            newMemberData.setConfirmPassword("");
            newMemberData = null;
        }
        if (memberData != null) {
            memberData.setConfirmPassword("");
            memberData.setPassword("");
            memberData = null;
        }
        super.onDestroy();
        System.gc();
    }

    @Subscribe
    public void onSuccessEvent(Map<String, Object> data) {
        // Dispatches on the "type" entry of the bus map; types with no case are ignored.
        switch ((int) data.get("type")) {
            case EventCenter.MEMBER_DATA:
                memberData = (MemberData) data.get("data");
                setData();
                break;
            case EventCenter.MEMBER_MODIFY_DATA:
                ModifyData modifyData = (ModifyData) data.get("data");
                // A getData() value above zero counts as success. newMemberData then becomes the
                // baseline, so the back check that follows sees no changes; otherwise the server's
                // result message is shown.
                if (modifyData.getData() > 0) {
                    memberData = newMemberData;
                    Toast.makeText(activity, R.string.member_modify_data_success, Toast.LENGTH_LONG).show();
                    activity.onBackPressed();
                } else {
                    String message = modifyData.getResult().getMessage();
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                }
                break;
            case EventCenter.MEMBER_MODIFY_DATA_FAIL:
                String errMessage = (String) data.get("data");
                Toast.makeText(activity, errMessage, Toast.LENGTH_LONG).show();
                break;
            case EventCenter.MEMBER_IMAGE:
                String imageUrl = (String) data.get("data");
                // A value containing "http" is treated as the new photo URL, and any other text as
                // an error message. Storing the URL in memberData lets getNewMemberData and the
                // back path carry it on.
                if (imageUrl.contains("http")) {
                    Glide.with(activity).load(imageUrl).into(binding.photo);
                    memberData.setImgUrl(imageUrl);
                } else {
                    Toast.makeText(activity, imageUrl, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Fires only for the month spinner. position is the zero-based month, passed with the selected
     * year to getDataDay; for example, picking position 1 asks for February's days of that year.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        dayArray.clear();
        dayArray = birthdayDataUtil.getDataDay(Integer.parseInt((String) modifyBirthdayBinding.year.getSelectedItem()), position);
        adapterSpDay.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * NOTE: delegate the permission handling to the dispatcher
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ModifyInfoFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * EasyImage handles the camera or gallery result it started. An error, an empty pick and a
     * cancel all show the same error toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        easyImage.handleActivityResult(requestCode, resultCode, data, activity, new DefaultCallback() {
            @Override
            public void onImagePickerError(Throwable throwable, MediaSource source) {
                Toast.makeText(activity, R.string.member_modify_picture_error, Toast.LENGTH_LONG).show();
                throwable.printStackTrace();
            }

            @Override
            public void onMediaFilesPicked(MediaFile[] mediaFiles, MediaSource source) {
                if (mediaFiles.length > 0) {
                    // Only the first picked file is used; rotating and writing it run off the main
                    // thread.
                    new FilesRotateTask().execute(mediaFiles[0].getFile().getPath());
                } else {
                    Toast.makeText(activity, R.string.member_modify_picture_error, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onCanceled(MediaSource source) {
                Toast.makeText(activity, R.string.member_modify_picture_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Package-visible so the dispatcher can call it once CAMERA and WRITE_EXTERNAL_STORAGE are
     * granted; the photo comes back through onActivityResult.
     */
    void callTakePicture() {
        easyImage.openCameraForImage(this);
    }

    /**
     * The dispatcher calls this when the camera permission request is refused.
     */
    void showDeniedForCallTakePicturePermission() {
        Toast.makeText(activity, getString(R.string.permission_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * The dispatcher calls this once storage permission is granted; the chosen image comes back
     * through onActivityResult.
     */
    void callChoosePicture() {
        easyImage.openGallery(this);
    }

    void showDeniedForCallChoosePicturePermission() {
        Toast.makeText(activity, getString(R.string.permission_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a loading dialog on the UI thread, rotates the file in the background, then dismisses
     * the dialog and uploads the result with sendModifyPhoto.
     */
    private class FilesRotateTask extends AsyncTask<String, Void, File> {
        private LoadingDialogManager loadingDialogManager;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingDialogManager = new LoadingDialogManager(activity);
            loadingDialogManager.show();
        }

        @Override
        protected File doInBackground(String... strings) {
            return rotateFile(strings[0]);
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            loadingDialogManager.dismiss();
            memberConnect.sendModifyPhoto(file);
        }
    }

    /**
     * Fills every widget from memberData. It must run after setView, because it reads the spinner
     * lists and birthdayDataUtil.
     */
    private void setData() {
        Glide.with(activity).load(memberData.getImgUrl()).into(binding.photo);
        binding.mail.setText(memberData.getUserName());
        binding.name.setText(memberData.getName());
        binding.web.setText(memberData.getSubdomain());
        binding.description.setText(memberData.getDescription());
        binding.phone.setText(memberData.getMobile());

        setSexData(memberData.getSex());

        memberBirthday = birthdayDataUtil.getMemberBirthday(memberData.getBirthday());
        // Writes the birthday back in the form birthdayDataUtil.getBirthday produces.
        // getNewMemberData builds its birthday with the same helper, so an untouched date can
        // compare equal in checkMemberDataSave.
        memberData.setBirthday(birthdayDataUtil.getBirthday(memberBirthday));
        int year, month, day;
        year = memberBirthday.get(Calendar.YEAR);
        month = memberBirthday.get(Calendar.MONTH) + 1;
        day = memberBirthday.get(Calendar.DAY_OF_MONTH);

        modifyBirthdayBinding.year.setSelection(yearArray.indexOf(String.valueOf(year)));
        // The month and day are found by zero-padded text; a value missing from the list gives
        // index -1.
        modifyBirthdayBinding.month.setSelection(monthArray.indexOf(String.format(Locale.TAIWAN, FORMATSTR, month)));
        modifyBirthdayBinding.day.setSelection(dayArray.indexOf(String.format(Locale.TAIWAN, FORMATSTR, day)));

        // The decoration status is stored as text and parsed, so non-numeric text throws
        // NumberFormatException. A number outside 0–2 leaves the radio group as it was.
        setDecorateData(Integer.parseInt(memberData.getDecoStatus()));

        binding.education.setSelection(educationArray.indexOf(memberData.getEducation()));

        // The newsletter box is checked only when the status parses to 1, matching the "1"/"0"
        // that getNewMemberData writes.
        binding.epaper.setChecked(Integer.parseInt(memberData.getEpaperStatus()) == 1);

    }

    /**
     * Any value other than SexStatus.FEMALE checks the male button.
     */
    private void setSexData(int sex) {
        if (sex == SexStatus.FEMALE) {
            modifySexBinding.sex.check(R.id.female);
        } else {
            modifySexBinding.sex.check(R.id.male);
        }
    }

    /**
     * Maps a stored status to its radio button; an unmatched value changes nothing.
     */
    private void setDecorateData(@Decorate int decorate) {
        switch (decorate) {
            case INTEND_TO_DECORATE:
                binding.decorate.check(R.id.intend_to_decorate);
                break;
            case BEING_RENOVATED:
                binding.decorate.check(R.id.being_renovated);
                break;
            case FINISHED_RENOVATION:
                binding.decorate.check(R.id.finished_renovation);
                break;
        }
    }

    /**
     * Album and camera each go through the dispatcher's permission check first, and the neutral
     * button just closes the dialog. setCancelable(false) means the back key does not dismiss it.
     */
    private void showChoosePictureDialog() {
        new AlertDialog.Builder(activity).setTitle(getString(R.string.member_home_data_modify))
                .setPositiveButton(R.string.member_modify_picture_album, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ModifyInfoFragmentPermissionsDispatcher.callChoosePictureWithPermissionCheck(ModifyInfoFragment.this);
                    }
                }).setNegativeButton(R.string.member_modify_picture_camera, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ModifyInfoFragmentPermissionsDispatcher.callTakePictureWithPermissionCheck(ModifyInfoFragment.this);
            }
        }).setNeutralButton(R.string.member_modify_finish, null).setCancelable(false).show();
    }

    /**
     * "Continue" only closes the dialog so editing can go on. "No save" leaves through
     * onBackPressed without sending anything, including the picture event that toolbar back sends.
     */
    private void showSaveCheckDialog() {
        new AlertDialog.Builder(activity).setTitle(getString(R.string.member_check_save_data))
                .setPositiveButton(R.string.member_continue, null).setNegativeButton(R.string.member_no_save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                activity.onBackPressed();
            }
        }).setCancelable(false).show();
    }


    /**
     * Returns true only when all nine compared fields equal the baseline, meaning there is nothing
     * to save. Image URL and user name are not compared; the photo is uploaded on its own through
     * sendModifyPhoto.
     */
    private boolean checkMemberDataSave() {
        boolean birthday = newMemberData.getBirthday().equals(memberData.getBirthday());
        boolean name = newMemberData.getName().equals(memberData.getName());
        boolean mobile = newMemberData.getMobile().equals(memberData.getMobile());
        boolean subdomain = newMemberData.getSubdomain().equals(memberData.getSubdomain());
        boolean description = newMemberData.getDescription().equals(memberData.getDescription());
        boolean decStatus = newMemberData.getDecoStatus().equals(memberData.getDecoStatus());
        boolean education = newMemberData.getEducation().equals(memberData.getEducation());
        boolean sex = newMemberData.getSex() == memberData.getSex();
        boolean epaper = newMemberData.getEpaperStatus().equals(memberData.getEpaperStatus());

        return (birthday) && (name) && (mobile) && (subdomain) && (decStatus) && (education) && (description) && (sex) && (epaper);
    }


    /**
     * ID, user name and image URL are copied from memberData, and every other field is read from
     * the widgets. Text is trimmed, so end spaces typed in a field do not count as a change when
     * the stored value has none.
     */
    private MemberData getNewMemberData() {
        MemberData newMemberData = new MemberData();
        newMemberData.setID(memberData.getID());
        newMemberData.setUserName(memberData.getUserName());
        newMemberData.setImgUrl(memberData.getImgUrl());
        newMemberData.setBirthday(birthdayDataUtil.getBirthday((String) modifyBirthdayBinding.year.getSelectedItem(), (String) modifyBirthdayBinding.month.getSelectedItem(), (String) modifyBirthdayBinding.day.getSelectedItem()));
        newMemberData.setName(binding.name.getText().toString().trim());
        newMemberData.setMobile(binding.phone.getText().toString().trim());
        newMemberData.setSubdomain(binding.web.getText().toString().trim());
        newMemberData.setDescription(binding.description.getText().toString().trim());
        newMemberData.setDecoStatus(String.valueOf(getDecoStatus(binding.decorate.getCheckedRadioButtonId())));
        newMemberData.setEducation((String) binding.education.getSelectedItem());
        // Any selection other than the female button, including none, counts as male.
        newMemberData.setSex(modifySexBinding.sex.getCheckedRadioButtonId() == R.id.female ? SexStatus.FEMALE : SexStatus.MALE);
        newMemberData.setEpaperStatus(String.valueOf(binding.epaper.isChecked() ? 1 : 0));
        return newMemberData;
    }

    /**
     * Maps the EXIF orientation tag to 90, 180 or 270 degrees. Normal, mirrored and unknown
     * values, and any read error, give 0, which leaves the image unturned.
     */
    private int getBitmapDegree(String photoUri) {
        int orientationDegree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(photoUri);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);


            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    orientationDegree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    orientationDegree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    orientationDegree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return orientationDegree;
    }

    private File rotateFile(String filePath) {
        Bitmap sourceBitmap = BitmapFactory.decodeFile(filePath);
        // A file that is no picture is not turned; it is sent as it is.
        if (sourceBitmap == null)
            return new File(filePath);
        Matrix matrix = new Matrix();
        int degree = getBitmapDegree(filePath);
        matrix.setRotate(degree);


        // Even at 0 degrees the bitmap is rebuilt and re-encoded; true enables filtering while
        // transforming.
        Bitmap rotatedBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
        // The same path is reused, so the picked file is overwritten in place as a JPEG at quality
        // 100.
        File file = new File(filePath);

        try {
            OutputStream fOut = new FileOutputStream(file);
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            // A failed write is only logged, and the path is still returned and uploaded as it
            // stands.
            Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
        }
        return file;
    }

    /**
     * Converts the checked radio id to a status code; for example finished_renovation gives 2,
     * stored as "2". Any other id, including -1 when nothing is checked, gives INTEND_TO_DECORATE.
     */
    private int getDecoStatus(int decorate) {
        int decoStatus;
        switch (decorate) {
            case R.id.being_renovated:
                decoStatus = BEING_RENOVATED;
                break;
            case R.id.finished_renovation:
                decoStatus = FINISHED_RENOVATION;
                break;
            default:
                decoStatus = INTEND_TO_DECORATE;
        }
        return decoStatus;
    }

    /**
     * Limits setDecorateData's argument to the three status constants at compile time; SOURCE
     * retention keeps the annotation out of the runtime.
     */
    @IntDef({INTEND_TO_DECORATE, BEING_RENOVATED, FINISHED_RENOVATION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Decorate {
    }
}
