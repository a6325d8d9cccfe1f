/*
 * Opens a template chosen in the pager. It reads the template's fields from the adapter's map at
 * this position, clears the app-wide song path and font flag, and starts MainActivity with those
 * fields as extras. A template whose ispro value is the string true reaches MainActivity only when
 * ProPrefs reports pro. Otherwise Pro_Activity opens and the fields are dropped.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.selvolor.typomate.MainActivity;
import com.selvolor.typomate.Pro_Activity;

import app.ui.AppConstants;

public class TemplateClickListener implements View.OnClickListener {
    public final TemplatePagerAdapter adapter;
    /**
     * Fixed when the page is built. If items change later, a tap reads whatever map is now at this
     * index.
     */
    public final int position;
    public final ViewGroup parent;
    public TemplateClickListener(final TemplatePagerAdapter adapter, int position, ViewGroup parent) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        // Both globals are reset on every tap, including a tap that ends up opening Pro_Activity.
        AppConstants.songPath = "";
        String effectName = this.adapter.items.get(this.position).get("Effect_name");
        String editText1 = this.adapter.items.get(this.position).get("edittext1");
        String editText12 = this.adapter.items.get(this.position).get("edittext12");
        String editText13 = this.adapter.items.get(this.position).get("edittext13");
        String editText14 = this.adapter.items.get(this.position).get("edittext14");
        // ispro must be present, because a missing key gives null and calling equals on it throws.
        // Only the exact lowercase true counts as pro; values such as TRUE open the free branch.
        String isPro = this.adapter.items.get(this.position).get("ispro");
        String isPosition = this.adapter.items.get(this.position).get("is_position");
        String bgUrl = this.adapter.items.get(this.position).get("bg_url");
        String color1 = this.adapter.items.get(this.position).get("color1");
        String color2 = this.adapter.items.get(this.position).get("color2");
        String colorShape = this.adapter.items.get(this.position).get("color_shape");
        String scale = this.adapter.items.get(this.position).get("Scale");
        String xPosition = this.adapter.items.get(this.position).get("X_position");
        String yPosition = this.adapter.items.get(this.position).get("Y_position");
        String opacity = this.adapter.items.get(this.position).get("Opacity");
        String changeText1 = this.adapter.items.get(this.position).get("Changetext1");
        String changeText2 = this.adapter.items.get(this.position).get("Changetext2");
        String changeText3 = this.adapter.items.get(this.position).get("Changetext3");
        String changeText4 = this.adapter.items.get(this.position).get("Changetext4");
        AppConstants.fontChosen = false;
        if(isPro.equals("true")) {
            if(this.adapter.proPrefs.isPro()) {
                Intent intent = new Intent(this.parent.getContext(), MainActivity.class);
                intent.putExtra("Effect_name", effectName);
                intent.putExtra("edittext1", editText1);
                intent.putExtra("edittext12", editText12);
                intent.putExtra("edittext13", editText13);
                intent.putExtra("edittext14", editText14);
                // From this screen, is_intro and is_logo are always the string false.
                intent.putExtra("is_intro", "false");
                intent.putExtra("is_logo", "false");
                // Concatenating with an empty string turns a missing value into the text null. The
                // other extras carry a missing value as null.
                intent.putExtra("is_position", isPosition + "");
                intent.putExtra("bg_url", bgUrl + "");
                intent.putExtra("color1", color1);
                intent.putExtra("color2", color2);
                intent.putExtra("color_shape", colorShape);
                intent.putExtra("Scale", scale);
                intent.putExtra("X_position", xPosition);
                intent.putExtra("Y_position", yPosition);
                intent.putExtra("Opacity", opacity);
                intent.putExtra("Changetext1", changeText1);
                intent.putExtra("Changetext2", changeText2);
                intent.putExtra("Changetext3", changeText3);
                intent.putExtra("Changetext4", changeText4);
                this.parent.getContext().startActivity(intent);
            }
            else {
                this.parent.getContext().startActivity(new Intent(this.parent.getContext(), Pro_Activity.class));
            }
        }
        else {
            // Same extras as in the pro branch; a change to one list has to be made in both.
            Intent intent = new Intent(this.parent.getContext(), MainActivity.class);
            intent.putExtra("Effect_name", effectName);
            intent.putExtra("edittext1", editText1);
            intent.putExtra("edittext12", editText12);
            intent.putExtra("edittext13", editText13);
            intent.putExtra("edittext14", editText14);
            intent.putExtra("is_intro", "false");
            intent.putExtra("is_logo", "false");
            intent.putExtra("is_position", isPosition + "");
            intent.putExtra("bg_url", bgUrl + "");
            intent.putExtra("color1", color1);
            intent.putExtra("color2", color2);
            intent.putExtra("color_shape", colorShape);
            intent.putExtra("Scale", scale);
            intent.putExtra("X_position", xPosition);
            intent.putExtra("Y_position", yPosition);
            intent.putExtra("Opacity", opacity);
            intent.putExtra("Changetext1", changeText1);
            intent.putExtra("Changetext2", changeText2);
            intent.putExtra("Changetext3", changeText3);
            intent.putExtra("Changetext4", changeText4);
            this.parent.getContext().startActivity(intent);
        }
    }
}
