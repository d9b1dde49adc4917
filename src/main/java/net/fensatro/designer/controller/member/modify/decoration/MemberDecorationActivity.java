/*
 * Loads and edits a member's decoration profile in two requests chained through events. init asks
 * for the option lists, and the event handler stores them and then asks for the member's saved
 * answers, a SparseArray of DecoResume lists keyed by type code. The handler is registered only
 * between onResume and onPause. setDecorationOptions builds radio groups, spinners and the house
 * style grid from the options and preselects entries whose text matches a saved answer. On save,
 * getModifyDecoResume reads the selections back by name into a string map for
 * sendModifyDecoration, and the success event closes the screen.
 */
package net.fensatro.designer.controller.member.modify.decoration;

import android.app.AlertDialog;
import android.util.SparseArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fensatro.designer.R;
import net.fensatro.designer.config.member.MemberConnect;
import net.fensatro.designer.controller.member.modify.decoration.adapter.HouseStyleAdapter;
import net.fensatro.designer.databinding.ActivityMemberDecorationBinding;
import net.fensatro.designer.databinding.ModelMemberModifyToolbarBinding;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.model.member.decoration.DecoResume;
import net.fensatro.designer.model.member.decoration.DecoResumeOptions;
import net.fensatro.designer.model.member.decoration.HouseStyle;
import net.fensatro.designer.util.BaseActivity;
import net.fensatro.designer.util.SizeConversionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MemberDecorationActivity extends BaseActivity implements View.OnClickListener {
    private ActivityMemberDecorationBinding binding;
    private ModelMemberModifyToolbarBinding toolbarBinding;
    private MemberConnect memberConnect;

    /**
     * Option lists keyed by field name such as region or housestyle; every key read in this class
     * is expected to be present, since getCodeItems is called straight on the result of get.
     */
    private HashMap<String, DecoResumeOptions> decorationData;
    /**
     * Saved answers keyed by DecoResume type code; a missing key means no saved answer, and only
     * the first entry of a list is read except for house styles, where every entry is matched.
     */
    private SparseArray<List<DecoResume>> decoResumeArray;
    private ArrayList<String> requirementsArray;
    private ArrayList<String> spaceArray;
    private ArrayAdapter<String> adapterSpRequirements;
    private ArrayAdapter<String> adapterSpSpace;
    private ArrayList<HouseStyle> houseStyles;
    private HouseStyleAdapter houseStyleAdapter;

    @Override
    public void init() {
        binding = ActivityMemberDecorationBinding.inflate(getLayoutInflater());
        toolbarBinding = binding.includeToolbar;
        setContentView(binding.getRoot());

        toolbarBinding.toolbarTitle.setText(getText(R.string.member_modify_decoration));
        memberConnect = new MemberConnect(this);
        // The saved data is requested only after the options arrive, because setDecorationOptions
        // reads both maps; that second request is made from the event handler.
        memberConnect.getMemberDecorationOptions();

        houseStyleAdapter = new HouseStyleAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.recyclerViewHousestyle.setLayoutManager(gridLayoutManager);
        binding.recyclerViewHousestyle.setAdapter(houseStyleAdapter);
        setView();
    }

    private void setView() {
        toolbarBinding.save.setOnClickListener(this);
        toolbarBinding.back.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscription lasts only while the screen is in the foreground, so non-sticky events
        // posted while paused are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(Map<String, Object> map) {
        // Each event map is expected to carry an int under type and a payload under data whose
        // class depends on that type; the unchecked casts below rely on that pairing.
        int type = (int) map.get("type");
        switch (type) {
            // decoration options loaded
            case EventCenter.MEMBER_MODIFY_DECORATION_OPTIONS:
                // An empty option map stops the chain: the saved data is never requested and the
                // form is never built.
                decorationData = (HashMap<String, DecoResumeOptions>) map.get("data");
                if (!decorationData.isEmpty())
                    memberConnect.getMemberDecoration();
                else
                    Toast.makeText(this, R.string.member_modify_decoration_error, Toast.LENGTH_LONG).show();
                break;
            // member's current decoration loaded
            case EventCenter.MEMBER_MODIFY_DECORATION_DATA:
                decoResumeArray = (SparseArray<List<DecoResume>>) map.get("data");
                // With no saved entries the form is built with nothing chosen yet.
                setDecorationOptions();
                break;
            // decoration saved
            case EventCenter.MEMBER_MODIFY_DECORATION:
                Toast.makeText(this, getString(R.string.member_modify_decoration_success), Toast.LENGTH_LONG).show();
                finish();
                break;
            // error message
            case EventCenter.MEMBER_MODIFY_DECORATION_FAIL:
                // The failure payload is a message string shown as it is.
                Toast.makeText(this, (String) map.get("data"), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                // Family is the only required field; every other field may be sent empty.
                if (!binding.family.getText().toString().isEmpty())
                    memberConnect.sendModifyDecoration(getModifyDecoResume());
                else
                    showFamilyErrorMessage();
                break;
        }
    }

    private void setDecorationOptions() {
        // Only the first saved family entry is shown, and the cursor is moved to the end of its
        // text.
        if (decoResumeArray.get(DecoResume.FAMILY_CODE) != null) {
            binding.family.setText(decoResumeArray.get(DecoResume.FAMILY_CODE).get(0).getItemText());
            binding.family.setSelection(binding.family.getText().length());
        }
        // The boolean chooses a two-column layout for that group; the int picks which saved answer
        // preselects a button.
        setRadioGroupData("region", binding.region, true, DecoResume.REGION_CODE);
        setRadioGroupData("houseage", binding.houseage, true, DecoResume.HOUSE_AGE_CODE);
        setRadioGroupData("housetype", binding.housetype, true, DecoResume.HOUSE_TYPE_CODE);
        setRadioGroupData("pingnumber", binding.pingnumber, false, DecoResume.PING_NUMBER_CODE);
        setRadioGroupData("decorange", binding.decorange, false, DecoResume.DECO_RANGE_CODE);
        setRadioGroupData("furniture", binding.furniture, false, DecoResume.FURNITURE_CODE);

        // Spinner entries are the option names in option order, so getSelectedItem gives back the
        // name to save.
        requirementsArray = getSpinnerData("requirements");
        adapterSpRequirements = new ArrayAdapter<String>(this, R.layout.model_spinner_item_left, requirementsArray);
        adapterSpRequirements.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.requirements.setAdapter(adapterSpRequirements);
        setSpinnerSelectionItem(binding.requirements, requirementsArray, DecoResume.REQUIREMENTS_CODE);

        spaceArray = getSpinnerData("space");
        adapterSpSpace = new ArrayAdapter<String>(this, R.layout.model_spinner_item_left, spaceArray);
        adapterSpSpace.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.space.setAdapter(adapterSpSpace);
        setSpinnerSelectionItem(binding.space, spaceArray, DecoResume.SPACE_CODE);

        houseStyles = getHouseStylesData();
        houseStyleAdapter.setItemData(houseStyles);
    }

    /**
     * Adds one RadioButton per option and checks the one whose name equals the first saved text
     * for this type; with no saved answer nothing matches. Button ids are the option indexes 0, 1,
     * 2 and so on, which getRadioGroupSelectText uses to look the name up again, so the option
     * list must stay the same between building and saving.
     */
    private void setRadioGroupData(String key, RadioGroup radioGroup, boolean twoColumns, int type) {
        List<DecoResume> decoResume = decoResumeArray.get(type);
        String selectText = decoResume != null ? decoResume.get(0).getItemText() : "";
        List<DecoResumeOptions.CodeItemsBean> items = decorationData.get(key).getCodeItems();
        for (int i = 0; i < items.size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setId(i);
            radioButton.setText(items.get(i).getName());
            radioButton.setPadding((int) SizeConversionUtil.convertDpToPixel(10, this), 0, 0, 0);
            if (selectText.equals(items.get(i).getName()))
                radioButton.setChecked(true);
            else
                radioButton.setChecked(false);
            // Odd-indexed buttons are moved 160dp right and 31dp up, beside the button before
            // them, so options 0 and 1 share a row, then 2 and 3.
            if (twoColumns && i % 2 == 1) {
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins((int) SizeConversionUtil.convertDpToPixel(160, this),
                        (int) SizeConversionUtil.convertDpToPixel(-31, this), 0, 0);
                radioButton.setLayoutParams(layoutParams);
            }
            radioGroup.addView(radioButton);
        }
    }

    private ArrayList<String> getSpinnerData(String key) {
        List<DecoResumeOptions.CodeItemsBean> items = decorationData.get(key).getCodeItems();
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            list.add(items.get(i).getName());
        }
        return list;
    }

    private void setSpinnerSelectionItem(Spinner spinner, ArrayList<String> list, int type) {
        List<DecoResume> decoResume = decoResumeArray.get(type);
        String selectText = decoResume != null ? decoResume.get(0).getItemText() : "";
        // indexOf gives -1 when nothing is saved or the saved text is not an option, and then the
        // first entry is selected; a saved B in the list A, B, C selects position 1.
        spinner.setSelection(list.indexOf(selectText) != -1 ? list.indexOf(selectText) : 0);
    }

    /**
     * Builds the grid items from the housestyle options, checking each one found among the saved
     * entries. The option named by the other string matches any saved text that contains that
     * name, and the text left after removing the name becomes its custom value: a saved entry of
     * that name followed by loft gives a checked item with loft as the custom value. Every other
     * option needs an exact match, and the first match ends the inner loop.
     */
    private ArrayList<HouseStyle> getHouseStylesData() {
        List<DecoResume> decoResume = decoResumeArray.get(DecoResume.HOUSE_STYLE_CODE);
        List<DecoResumeOptions.CodeItemsBean> houseStyle = decorationData.get("housestyle").getCodeItems();
        ArrayList<HouseStyle> list = new ArrayList<>();
        for (int i = 0; i < houseStyle.size(); i++) {
            HouseStyle style = new HouseStyle();
            style.setCodeNum(houseStyle.get(i).getCodeNum());
            style.setName(houseStyle.get(i).getName());
            style.setCheck(false);
            if (decoResume != null) {
                for (int k = 0; k < decoResume.size(); k++) {
                    String house = decoResume.get(k).getItemText();
                    if (house.contains(houseStyle.get(i).getName()) && houseStyle.get(i).getName().equals(getString(R.string.member_modify_decoration_other))) {
                        style.setCheck(true);
                        style.setOther(house.replace(getString(R.string.member_modify_decoration_other), ""));
                        break;
                    } else if (house.equals(houseStyle.get(i).getName())) {
                        style.setCheck(true);
                        break;
                    }
                }
            }
            style.setSortNum(houseStyle.get(i).getSortNum());
            list.add(style);
        }
        return list;
    }

    /**
     * House styles arrive as one comma-joined string from the adapter, and each spinner sends its
     * selected name, so with an empty option list that value is null.
     */
    private Map<String, String> getModifyDecoResume() {
        Map<String, String> map = new HashMap<>();
        map.put("Family", binding.family.getText().toString());
        map.put("Region", getRadioGroupSelectText("region", binding.region));
        map.put("HouseAge", getRadioGroupSelectText("houseage", binding.houseage));
        map.put("HouseType", getRadioGroupSelectText("housetype", binding.housetype));
        map.put("HouseStyles", houseStyleAdapter.getCheckStyle());
        map.put("PingNumber", getRadioGroupSelectText("pingnumber", binding.pingnumber));
        map.put("DecoRange", getRadioGroupSelectText("decorange", binding.decorange));
        map.put("Furniture", getRadioGroupSelectText("furniture", binding.furniture));
        map.put("Requirements", (String) binding.requirements.getSelectedItem());
        map.put("Space", (String) binding.space.getSelectedItem());
        return map;
    }

    private String getRadioGroupSelectText(String key, RadioGroup radioGroup) {
        // The checked button id is the option index set in setRadioGroupData. With none checked
        // the field is sent empty.
        if (radioGroup.getCheckedRadioButtonId() == -1)
            return "";
        return decorationData.get(key).getCodeItems().get(radioGroup.getCheckedRadioButtonId()).getName();
    }

    private void showFamilyErrorMessage() {
        // The dialog cannot be cancelled, so only the confirm button closes it.
        new AlertDialog.Builder(this).setCancelable(false)
                                     .setMessage(R.string.member_modify_decoration_family_error_message)
                                     .setPositiveButton(R.string.confirm, null)
                                     .show();
    }
}
