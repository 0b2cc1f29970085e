/*
 * One onboarding page showing a title, a description and an image. newInstance stores the three
 * values in the argument Bundle, onCreate copies them into fields, and onCreateView inflates the
 * page layout, looks up the three views and fills them. Keeping the values in arguments lets the
 * system recreate the fragment through the no-argument constructor and still show the same page.
 * onCreate must run before onCreateView, or the unset title raises an uninitialized-property
 * exception.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import statussaver.status.downloader.statusdownloader2020.R;

public final class OnboardingFragment extends Fragment {
    public String title;
    public String description;
    public int imageRes;
    public AppCompatTextView tvTitle;
    public AppCompatTextView tvDescription;
    public ImageView image;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; content
     * is supplied through newInstance instead.
     */
    public OnboardingFragment() {
    }

    public static final OnboardingFragment newInstance(String title, String description, int imageRes) {
        OnboardingFragment fragment = new OnboardingFragment();
        Bundle args = new Bundle();
        // The keys param1, param2 and param3 must match those read in onCreate.
        args.putString("param1", title);
        args.putString("param2", description);
        args.putInt("param3", imageRes);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments the fields stay unset, and onCreateView then throws for title.
        if (getArguments() != null) {
            String value = this.requireArguments().getString("param1");
            // A missing title or description fails here with a null-check exception, not later in
            // onCreateView.
            Intrinsics.checkNotNull(value);
            Intrinsics.checkNotNullExpressionValue(value, "requireArguments().getString(ARG_PARAM1)!!");
            title = value;
            value = this.requireArguments().getString("param2");
            Intrinsics.checkNotNull(value);
            Intrinsics.checkNotNullExpressionValue(value, "requireArguments().getString(ARG_PARAM2)!!");
            description = value;
            // getInt returns 0 when param3 is absent.
            imageRes = this.requireArguments().getInt("param3");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_onboarding, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.fragment_onboarding, container, false)");
        View found = view.findViewById(R.id.titleHolder);
        Intrinsics.checkNotNullExpressionValue(found, "rootLayout.findViewById(R.id.titleHolder)");
        // The casts assume the layout's views have these types; any other view type throws
        // ClassCastException.
        tvTitle = (AppCompatTextView) found;
        found = view.findViewById(R.id.descriptionHolder);
        Intrinsics.checkNotNullExpressionValue(found, "rootLayout.findViewById(R.id.descriptionHolder)");
        tvDescription = (AppCompatTextView) found;
        found = view.findViewById(R.id.imageHolder);
        Intrinsics.checkNotNullExpressionValue(found, "rootLayout.findViewById(R.id.imageHolder)");
        image = (ImageView) found;
        TextView textView = tvTitle;

        // The nested checks fill the title, description and image in turn and return the view only
        // when all are non-null. Each missing value throws an uninitialized-property exception
        // named after it.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            throw null;
        } else {
            String text = title;
            if (text != null) {
                textView.setText(text);
                textView = tvDescription;
                if (textView != null) {
                    text = description;
                    if (text != null) {
                        textView.setText(text);
                        ImageView imageView = image;
                        if (imageView != null) {
                            imageView.setImageResource(imageRes);
                            return view;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("description");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvDescription");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("title");
                throw null;
            }
        }

        // Reached only when image is null, since every other path returns or throws.
        Intrinsics.throwUninitializedPropertyAccessException("image");
        throw null;
    }
}
