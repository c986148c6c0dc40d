/*
 * Immutable holder for the 75 views of a settings screen, each stored as given. Switch entries and
 * option entries each form a group of a row layout with a switch or title and its texts, while
 * labels, sections, stubs and the scroll container sit beside them.
 */
package unnamed;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.cyrodor.baselibrary.mvp.view.widget.KhanjiSwitchView;

public final class SettingsLayoutHolder {
    /**
     * Every field is final, set once in the constructor from the parameter of the same name, and
     * never null-checked.
     */
    public final RelativeLayout rootLayout;
    /**
     * Stubs appear as firstStub to thirdStub here, fourthStub after the header views, and
     * footerStub near the end.
     */
    public final ViewStub firstStub;
    public final ViewStub secondStub;
    public final ViewStub thirdStub;
    public final CardView cardView;
    public final ImageView headerImage;
    public final FrameLayout headerFrame;
    public final AppCompatTextView headerText;
    public final ViewStub fourthStub;
    public final ImageView secondImage;
    public final FrameLayout secondFrame;
    public final AppCompatTextView secondFrameTitle;
    public final AppCompatTextView secondFrameText;
    public final View firstDivider;
    /**
     * Each switch entry is a LinearLayout row, a KhanjiSwitchView, a title text and a summary
     * text; the seventh entry has no summary.
     */
    public final LinearLayout firstSwitchRow;
    public final KhanjiSwitchView firstSwitch;
    public final AppCompatTextView firstSwitchTitle;
    public final AppCompatTextView firstSwitchSummary;
    public final View secondDivider;
    public final LinearLayout secondSwitchRow;
    public final KhanjiSwitchView secondSwitch;
    public final AppCompatTextView secondSwitchTitle;
    public final AppCompatTextView secondSwitchSummary;
    public final LinearLayout thirdSwitchRow;
    public final KhanjiSwitchView thirdSwitch;
    public final AppCompatTextView thirdSwitchTitle;
    public final AppCompatTextView thirdSwitchSummary;
    public final LinearLayout fourthSwitchRow;
    public final KhanjiSwitchView fourthSwitch;
    public final AppCompatTextView fourthSwitchTitle;
    public final AppCompatTextView fourthSwitchSummary;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;
    public final AppCompatTextView thirdLabel;
    /**
     * Each option entry is a row with title, value and summary texts.
     */
    public final LinearLayout firstOptionRow;
    public final AppCompatTextView firstOptionTitle;
    public final AppCompatTextView firstOptionValue;
    public final AppCompatTextView firstOptionSummary;
    public final LinearLayout secondOptionRow;
    public final AppCompatTextView secondOptionTitle;
    public final AppCompatTextView secondOptionValue;
    public final AppCompatTextView secondOptionSummary;
    public final LinearLayout fifthSwitchRow;
    public final KhanjiSwitchView fifthSwitch;
    public final AppCompatTextView fifthSwitchTitle;
    public final AppCompatTextView fifthSwitchSummary;
    public final AppCompatTextView fourthLabel;
    public final AppCompatTextView fifthLabel;
    public final LinearLayout sixthSwitchRow;
    public final KhanjiSwitchView sixthSwitch;
    public final AppCompatTextView sixthSwitchTitle;
    public final AppCompatTextView sixthSwitchSummary;
    public final AppCompatTextView sixthLabel;
    public final AppCompatTextView seventhLabel;
    public final AppCompatTextView eighthLabel;
    public final AppCompatTextView ninthLabel;
    /**
     * Five section layouts are kept apart from the rows they may hold.
     */
    public final LinearLayout firstSection;
    public final LinearLayout secondSection;
    public final LinearLayout thirdSection;
    public final LinearLayout fourthSection;
    public final LinearLayout fifthSection;
    public final AppCompatTextView tenthLabel;
    public final AppCompatTextView eleventhLabel;
    public final AppCompatTextView twelfthLabel;
    public final AppCompatTextView thirteenthLabel;
    public final AppCompatTextView fourteenthLabel;
    public final LinearLayout thirdOptionRow;
    public final AppCompatTextView thirdOptionTitle;
    public final AppCompatTextView thirdOptionValue;
    public final AppCompatTextView thirdOptionSummary;
    public final LinearLayout seventhSwitchRow;
    public final KhanjiSwitchView seventhSwitch;
    public final AppCompatTextView seventhSwitchTitle;
    public final ViewStub footerStub;
    public final ScrollView scrollView;

    /**
     * The parameters follow the field order exactly. Swapping two arguments of the same type, such
     * as two AppCompatTextView labels, still compiles but binds the wrong view.
     */
    public SettingsLayoutHolder(RelativeLayout rootLayout, ViewStub firstStub, ViewStub secondStub, ViewStub thirdStub, CardView cardView, ImageView headerImage, FrameLayout headerFrame, AppCompatTextView headerText, ViewStub fourthStub, ImageView secondImage, FrameLayout secondFrame, AppCompatTextView secondFrameTitle, AppCompatTextView secondFrameText, View firstDivider, LinearLayout firstSwitchRow, KhanjiSwitchView firstSwitch, AppCompatTextView firstSwitchTitle, AppCompatTextView firstSwitchSummary, View secondDivider, LinearLayout secondSwitchRow, KhanjiSwitchView secondSwitch, AppCompatTextView secondSwitchTitle, AppCompatTextView secondSwitchSummary, LinearLayout thirdSwitchRow, KhanjiSwitchView thirdSwitch, AppCompatTextView thirdSwitchTitle, AppCompatTextView thirdSwitchSummary, LinearLayout fourthSwitchRow, KhanjiSwitchView fourthSwitch, AppCompatTextView fourthSwitchTitle, AppCompatTextView fourthSwitchSummary, AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView thirdLabel, LinearLayout firstOptionRow, AppCompatTextView firstOptionTitle, AppCompatTextView firstOptionValue, AppCompatTextView firstOptionSummary, LinearLayout secondOptionRow, AppCompatTextView secondOptionTitle, AppCompatTextView secondOptionValue, AppCompatTextView secondOptionSummary, LinearLayout fifthSwitchRow, KhanjiSwitchView fifthSwitch, AppCompatTextView fifthSwitchTitle, AppCompatTextView fifthSwitchSummary, AppCompatTextView fourthLabel, AppCompatTextView fifthLabel, LinearLayout sixthSwitchRow, KhanjiSwitchView sixthSwitch, AppCompatTextView sixthSwitchTitle, AppCompatTextView sixthSwitchSummary, AppCompatTextView sixthLabel, AppCompatTextView seventhLabel, AppCompatTextView eighthLabel, AppCompatTextView ninthLabel, LinearLayout firstSection, LinearLayout secondSection, LinearLayout thirdSection, LinearLayout fourthSection, LinearLayout fifthSection, AppCompatTextView tenthLabel, AppCompatTextView eleventhLabel, AppCompatTextView twelfthLabel, AppCompatTextView thirteenthLabel, AppCompatTextView fourteenthLabel, LinearLayout thirdOptionRow, AppCompatTextView thirdOptionTitle, AppCompatTextView thirdOptionValue, AppCompatTextView thirdOptionSummary, LinearLayout seventhSwitchRow, KhanjiSwitchView seventhSwitch, AppCompatTextView seventhSwitchTitle, ViewStub footerStub, ScrollView scrollView) {
        this.rootLayout = rootLayout;
        this.firstStub = firstStub;
        this.secondStub = secondStub;
        this.thirdStub = thirdStub;
        this.cardView = cardView;
        this.headerImage = headerImage;
        this.headerFrame = headerFrame;
        this.headerText = headerText;
        this.fourthStub = fourthStub;
        this.secondImage = secondImage;
        this.secondFrame = secondFrame;
        this.secondFrameTitle = secondFrameTitle;
        this.secondFrameText = secondFrameText;
        this.firstDivider = firstDivider;
        this.firstSwitchRow = firstSwitchRow;
        this.firstSwitch = firstSwitch;
        this.firstSwitchTitle = firstSwitchTitle;
        this.firstSwitchSummary = firstSwitchSummary;
        this.secondDivider = secondDivider;
        this.secondSwitchRow = secondSwitchRow;
        this.secondSwitch = secondSwitch;
        this.secondSwitchTitle = secondSwitchTitle;
        this.secondSwitchSummary = secondSwitchSummary;
        this.thirdSwitchRow = thirdSwitchRow;
        this.thirdSwitch = thirdSwitch;
        this.thirdSwitchTitle = thirdSwitchTitle;
        this.thirdSwitchSummary = thirdSwitchSummary;
        this.fourthSwitchRow = fourthSwitchRow;
        this.fourthSwitch = fourthSwitch;
        this.fourthSwitchTitle = fourthSwitchTitle;
        this.fourthSwitchSummary = fourthSwitchSummary;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.firstOptionRow = firstOptionRow;
        this.firstOptionTitle = firstOptionTitle;
        this.firstOptionValue = firstOptionValue;
        this.firstOptionSummary = firstOptionSummary;
        this.secondOptionRow = secondOptionRow;
        this.secondOptionTitle = secondOptionTitle;
        this.secondOptionValue = secondOptionValue;
        this.secondOptionSummary = secondOptionSummary;
        this.fifthSwitchRow = fifthSwitchRow;
        this.fifthSwitch = fifthSwitch;
        this.fifthSwitchTitle = fifthSwitchTitle;
        this.fifthSwitchSummary = fifthSwitchSummary;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthSwitchRow = sixthSwitchRow;
        this.sixthSwitch = sixthSwitch;
        this.sixthSwitchTitle = sixthSwitchTitle;
        this.sixthSwitchSummary = sixthSwitchSummary;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.fifthSection = fifthSection;
        this.tenthLabel = tenthLabel;
        this.eleventhLabel = eleventhLabel;
        this.twelfthLabel = twelfthLabel;
        this.thirteenthLabel = thirteenthLabel;
        this.fourteenthLabel = fourteenthLabel;
        this.thirdOptionRow = thirdOptionRow;
        this.thirdOptionTitle = thirdOptionTitle;
        this.thirdOptionValue = thirdOptionValue;
        this.thirdOptionSummary = thirdOptionSummary;
        this.seventhSwitchRow = seventhSwitchRow;
        this.seventhSwitch = seventhSwitch;
        this.seventhSwitchTitle = seventhSwitchTitle;
        this.footerStub = footerStub;
        this.scrollView = scrollView;
    }
}
