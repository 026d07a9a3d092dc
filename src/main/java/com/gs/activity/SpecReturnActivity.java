/*
 * Edits one line of text and returns it to the caller as an activity result. The a_type extra
 * picks the mode: "1" edits a specification (a_product) and "2" edits a feature (a_feature). Each
 * mode shows its own hint and example text. Commit sends the edited text back under "info_et" with
 * RESULT_OK, and the back arrow closes the screen without setting a result.
 */
package com.gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.nc.R;
import com.gs.base.BaseActivity;

public class SpecReturnActivity extends BaseActivity {

    @BindView(R.id.actionbar_img_left)
    ImageView mActionbarImgBack;
    @BindView(R.id.info_et)
    EditText infoEt;
    @BindView(R.id.example_tv)
    TextView mExampleTv;
    @BindView(R.id.commit_btn)
    TextView mCommitBtn;
    /**
     * These three come from the launching intent in onCreate, and after that they are only read.
     */
    private String _type;
    private String productStr;
    private String featureStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spec_return);
        ButterKnife.bind(this);

        _type = getIntent().getStringExtra("a_type");
        productStr = getIntent().getStringExtra("a_product");
        featureStr = getIntent().getStringExtra("a_feature");

        // Expects a_type plus, for type 1, a non-null a_product or, for type 2, a non-null
        // a_feature. An empty string shows the hint, and a non-empty one pre-fills the field. For
        // example, type "2" with feature "" shows the feature hint and the feature example. Any
        // other type leaves both views as the layout sets them.
        if(_type.equals("1")){
            if(productStr.isEmpty()){
                infoEt.setHint(R.string.speci_str);
            }else{
                infoEt.setText(productStr);
            }
            mExampleTv.setText(R.string.speci_example_str);
        }else if(_type.equals("2")){
            if(featureStr.isEmpty()){
                infoEt.setHint(R.string.feature_str);
            }else {
                infoEt.setText(featureStr);
            }
            mExampleTv.setText(R.string.feature_example_str);
        }

    }

    @OnClick({R.id.actionbar_img_left, R.id.commit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                // No setResult call is made here, so the caller receives Android's default
                // RESULT_CANCELED with no data.
                finish();
                break;
            case R.id.commit_btn:
                Intent intent = new Intent();
                // The caller reads the edited text under the key "info_et", which may be an empty
                // string.
                intent.putExtra("info_et", infoEt.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
