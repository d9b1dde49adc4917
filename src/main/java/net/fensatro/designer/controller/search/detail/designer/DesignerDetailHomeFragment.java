/*
 * Shows the home tab of a designer's detail: about text, a contact block per company, a
 * representative case image and a paging banner of the newest cases, all read from the
 * DesignerHome parcel passed as the "home" argument. Sections with no data are hidden, either by
 * the null and empty checks or by the catch blocks. Taps open a web dialog for calling or
 * messaging, record a click before Line, or open the photo detail for a case. Calling goes through
 * the permission dispatcher, which calls back into callPhone or the denial toast.
 */
package net.fensatro.designer.controller.search.detail.designer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

import java.util.List;

import net.fensatro.designer.R;
import net.fensatro.designer.config.ConnectInfo;
import net.fensatro.designer.config.OnResponseListener;
import net.fensatro.designer.config.other.OtherConnect;
import net.fensatro.designer.controller.WebViewDialogActivity;
import net.fensatro.designer.controller.search.detail.designer.adapter.LatestWorkViewHolder;
import net.fensatro.designer.controller.search.detail.photo.PhotoDetailActivity;
import net.fensatro.designer.controller.search.detail.photo.PhotoDetailType;
import net.fensatro.designer.databinding.FragmentDesignerDetailHomeBinding;
import net.fensatro.designer.model.CommonData;
import net.fensatro.designer.model.search.detail.designer.DesignerHome;
import net.fensatro.designer.util.BaseFragment;

import permissions.dispatcher.PermissionRequest;

public class DesignerDetailHomeFragment extends BaseFragment implements View.OnClickListener {

    private DesignerHome designerHome;
    /**
     * Read again by the click handler to open the representative case's photo detail.
     */
    private DesignerHome.RepresentativeCaseBean representativeCaseBean;
    /**
     * Also used by the prev button to find the last page.
     */
    private List<DesignerHome.NewCaseBean> newCaseBeanList;

    private FragmentDesignerDetailHomeBinding binding;

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentDesignerDetailHomeBinding.inflate(inflater, container, false);
        setViewBinding(binding);
        // The activity builds this bundle when the tab is chosen, so the value can be null if the
        // home data has not arrived yet.
        designerHome = getArguments().getParcelable("home");

        setView();
    }

    private void setView() {
        binding.layoutCall.setOnClickListener(this);
        binding.layoutMessage.setOnClickListener(this);
        binding.layoutLine.setOnClickListener(this);

        binding.layoutRepresentativeWork.setOnClickListener(this);

        binding.prev.setOnClickListener(this);
        binding.next.setOnClickListener(this);

        // This null check guards the about, contact, call, message and Line parts. The two
        // sections below rely on their catch blocks instead.
        if (designerHome != null) {
            //關於設計師
            binding.characteristics.setText(designerHome.getAboutContent());

            //聯絡資訊
            if (designerHome.getCompanies().size() > 0) {
                binding.layoutContact.setVisibility(View.VISIBLE);
                // Appends one inflated contact block per company to layoutContact.
                setContactView(designerHome.getCompanies());
            } else {
                binding.layoutContact.setVisibility(View.GONE);
            }

            //Line

            if (TextUtils.isEmpty(designerHome.getLineID())) {
                binding.layoutLine.setVisibility(View.GONE);
            } else {
                binding.layoutLine.setVisibility(View.VISIBLE);
            }
        } else {
            // Without the home data there is no designer to call, message or add on Line.
            binding.layoutCall.setVisibility(View.GONE);
            binding.layoutMessage.setVisibility(View.GONE);
            binding.layoutLine.setVisibility(View.GONE);
        }

        //代表作品
        try {
            // A null designerHome or a null case throws here, and the catch hides the section and
            // its title together.
            representativeCaseBean = designerHome.getRepresentativeCase();
            Glide.with(activity)
                    .load(representativeCaseBean.getImgUrl())
                    .into(binding.representativeWork);
        } catch (Exception e) {
            binding.layoutRepresentativeWork.setVisibility(View.GONE);
            binding.representativeWorkTitle.setVisibility(View.GONE);
        }

        //最新作品

        try {
            newCaseBeanList = designerHome.getNewCase();
            // An empty list hides the section instead of handing the banner zero pages.
            if (newCaseBeanList.size() != 0) {
                setLatestWorkData();
            } else {
                binding.layoutLatestWork.setVisibility(View.GONE);
                binding.latestWorkTitle.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            binding.layoutLatestWork.setVisibility(View.GONE);
            binding.latestWorkTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_call:
                // The dispatcher checks the CALL_PHONE permission and runs callPhone once it is
                // held or granted.
                DesignerDetailHomeFragmentPermissionsDispatcher.callPhoneWithPermissionCheck(this);
                break;

            case R.id.layout_message:
                // The share link is built first and then embedded in the message URL, both keyed
                // by the designer id.
                String shareUrl = String.format(ConnectInfo.WEB_DESIGNER_SHARE, designerHome.getID());
                showDialogWebActivity(String.format(ConnectInfo.WEB_SEND_MESSAGE, designerHome.getID(), shareUrl));
                break;

            case R.id.layout_line:
                // Records the click on the server before Line is opened from the response.
                sendDesignerClick(designerHome.getID());
                break;

            case R.id.layout_representative_work:
                goToPhotoDetail(representativeCaseBean.getID());
                break;

            case R.id.prev:
                // Wraps backwards, so page 0 leads to the last page. With 5 cases, position 0
                // gives lastPosition 5 and page 4; position 3 gives page 2.
                int position = binding.latestWorkList.getCurrentItem();
                int lastPosition = (position == 0) ? newCaseBeanList.size() : position;
                binding.latestWorkList.setCurrentItem(lastPosition - 1, false);
                break;
            case R.id.next:
                binding.latestWorkList.setCurrentItem(binding.latestWorkList.getCurrentItem() + 1, false);
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher match its own request code and choose callPhone or the
        // denial toast.
        DesignerDetailHomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void callPhone() {

        // Opens the call page in the web dialog instead of dialling directly.
        showDialogWebActivity(String.format(ConnectInfo.WEB_CALL_PHONE, designerHome.getID()));
    }

    void showRationaleForCallPhonePermission(PermissionRequest request) {
        // Proceeds at once, so the rationale path goes straight to the system permission prompt.
        request.proceed();
    }

    void showDeniedForCallPhonePermission() {
        Toast.makeText(getActivity(), getString(R.string.permission_error), Toast.LENGTH_SHORT).show();
    }

    private void setLatestWorkData() {
        binding.latestWorkList.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        // Each holder gets a listener, so a More tap on a case opens that case's
                        // photo detail.
                        return new LatestWorkViewHolder(activity, itemView, new LatestWorkViewHolder.OnMoreClickListener() {
                            @Override
                            public void onMoreClick(DesignerHome.NewCaseBean newCaseBean) {
                                goToPhotoDetail(newCaseBean.getID());
                            }
                        });
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.list_designer_home_latest_work;
                    }
                },
                newCaseBeanList);

        // Starts the banner on the first case, without animation.
        binding.latestWorkList.setCurrentItem(0, false);
    }

    private void setContactView(List<DesignerHome.CompaniesBean> list) {
        // Each call appends rows, and nothing clears layoutContact first.
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.model_designer_home_contact, null);
            TextView name = view.findViewById(R.id.name);
            RelativeLayout layoutAddress = view.findViewById(R.id.layout_address);
            TextView address = view.findViewById(R.id.address);
            RelativeLayout layoutPhone = view.findViewById(R.id.layout_phone);
            TextView phone = view.findViewById(R.id.phone);
            RelativeLayout layoutFax = view.findViewById(R.id.layout_fax);
            TextView fax = view.findViewById(R.id.fax);
            RelativeLayout layoutWeb = view.findViewById(R.id.layout_web);
            TextView web = view.findViewById(R.id.web);
            RelativeLayout layoutEmail = view.findViewById(R.id.layout_mail);
            TextView mail = view.findViewById(R.id.mail);
            DesignerHome.CompaniesBean companiesBean = designerHome.getCompanies().get(i);
            // With a single company the name is hidden; with several, each block is labelled by
            // its company name.
            if (list.size() == 1) {
                name.setVisibility(View.GONE);
            } else {
                name.setVisibility(View.VISIBLE);
                name.setText(companiesBean.getName());
            }

            // With neither phone nor tel the row is hidden. With one, that number is shown alone;
            // with both, they are joined through the designer_phone format string. Both values
            // must be non-null, since isEmpty is called on them.
            if (companiesBean.getPhone().isEmpty() && companiesBean.getTel().isEmpty()) {
                layoutPhone.setVisibility(View.GONE);
            } else if (!companiesBean.getPhone().isEmpty() && companiesBean.getTel().isEmpty()) {
                layoutPhone.setVisibility(View.VISIBLE);
                phone.setText(companiesBean.getPhone());
            } else if (companiesBean.getPhone().isEmpty() && !companiesBean.getTel().isEmpty()) {
                layoutPhone.setVisibility(View.VISIBLE);
                phone.setText(companiesBean.getTel());
            } else {
                layoutPhone.setVisibility(View.VISIBLE);
                phone.setText(String.format(getString(R.string.designer_phone), companiesBean.getPhone(), companiesBean.getTel()));
            }

            setShowData(address, layoutAddress, companiesBean.getAddress());
            setShowData(fax, layoutFax, companiesBean.getFax());
            setShowData(mail, layoutEmail, companiesBean.getEmail());

            binding.layoutContact.addView(view);
        }

    }

    /**
     * Hides the row for an empty string and shows it with the text otherwise; a null string
     * throws.
     */
    private void setShowData(TextView textView, RelativeLayout layout, String string) {
        if (string.isEmpty()) {
            layout.setVisibility(View.GONE);
        } else {
            textView.setText(string);
            layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used for both the representative work and the latest works. The photo detail opens with type
     * CASE and isFromDesigner set.
     */
    private void goToPhotoDetail(int id) {
        Intent intent = new Intent();
        intent.putExtra("isFromDesigner", true);
        intent.putExtra("id", id);
        intent.putExtra("type", PhotoDetailType.CASE);
        goToActivity(intent, PhotoDetailActivity.class);
    }

    /**
     * Shared by call and message, which differ only in the URL passed as the "website" extra.
     */
    private void showDialogWebActivity(String url) {
        Intent intent = new Intent();
        intent.putExtra("website", url);
        setIntentActionPermission(intent);
        goToActivity(intent, WebViewDialogActivity.class);
    }

    private void sendDesignerClick(int designerID) {
        new OtherConnect(activity).sendDesignerClick(designerID, new OnResponseListener<CommonData>() {
            @Override
            public void OnSuccess(CommonData response) {
                if (!response.getResult().getCode().equals("0")) {
                    sendLine(designerHome.getLineID());
                } else {
                    Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void OnFail() {
                // A failed request shows the server error toast, and Line is not opened.
                Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
            }
        });
    }
}
