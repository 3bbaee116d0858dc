/*
 * Shows the captcha step of a land-record lookup. It loads a new captcha image through an OkHttp
 * client that sends the session cookie. It shows the district, tehsil and village already chosen,
 * which are read from static fields of Main2Activity. It then passes the typed text to the host
 * activity. The host must implement CaptchaSubmitListener, because onAttach casts the context to
 * it. onCreateView binds the views and sets the step label before onViewCreated uses them. Both
 * the OK button and the keyboard's Done action submit, using the same non-empty check.
 */
package com.mobile.mpbhulekh.second;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.mpbhulekh.ApiClient;
import com.mobile.mpbhulekh.AppUtils;
import com.mobile.mpbhulekh.R;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class captchaFragment extends Fragment {

    @BindView(R.id.jilha)  TextView jilha;
    @BindView(R.id.village)TextView village;
    @BindView(R.id.tahsil) TextView tahsil;
    @BindView(R.id.v1) TextView v1;
    @BindView(R.id.t) TextView t;
    @BindView(R.id.jilha1)TextView jilha1;
    @BindView(R.id.imgview)ImageView imgview;
    @BindView(R.id.edt_captcha) EditText edtCaptcha;
    @BindView(R.id.btn_ok) Button btnOk;
    @BindView(R.id.txt_label) TextView txtLabel;
    @BindView(R.id.scroll) ScrollView scroll;

    /**
     * Callback the host activity implements. This fragment calls it only with non-empty captcha
     * text, passed exactly as typed.
     */
    public interface CaptchaSubmitListener {
        void submitCaptcha(String captchaValue);
    }

    private CaptchaSubmitListener listener;

    @Override
    public void onResume() {
        super.onResume();
        // Stores this screen's marker in a shared static, so code that reads
        // Main2Activity.currentFragmentName sees this step while it is resumed.
        Main2Activity.currentFragmentName = "captchaFragment";
    }

    @Override
    public void onViewCreated(View itemView, Bundle savedInstanceState) {
        super.onViewCreated(itemView, savedInstanceState);
        // A new client is built each time the view is created. Its one interceptor rewrites every
        // request Picasso sends through it, so the captcha image is fetched inside the current
        // server session.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        // Attach the session cookie to the captcha request.
                        Request newRequest = originalRequest.newBuilder()
                                .addHeader("Cookie", Main2Activity.sessionCookie)
                                .build();

                        return chain.proceed(newRequest);
                    }
                }).build();

        // A separate Picasso instance is needed because only it downloads through the
        // cookie-carrying client built above.
        Picasso p = new Picasso.Builder(itemView.getContext())
                .downloader(new OkHttp3Downloader(client))
                .build();
        // The random suffix gives each load a different URL, so Picasso's URL-keyed cache cannot
        // return an earlier captcha. For example, base + "/captcha.do?rand_number=0.4172..." one
        // time and a different fraction the next.
        String captchaURL = ApiClient.getBaseUrl() + "/captcha.do?rand_number=" + Math.random();
        p.load(captchaURL)
                .placeholder(R.drawable.loading)
                .into(imgview);

        // These values were set in shared static state by the earlier selection steps.
        jilha.setText(Main2Activity.selectedDistrictName);
        tahsil.setText(Main2Activity.tehsilName);
        village.setText(Main2Activity.villageName);
        edtCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View itemView) {
                // Only zero-length input is rejected, with a toast. Any other text, including
                // spaces alone, is passed on without trimming.
                if(edtCaptcha.getText().toString().length()<1){
                    AppUtils.showToast(itemView.getContext(),"कृपया कॅप्चा टाइप करा");
                }else
                    listener.submitCaptcha(edtCaptcha.getText().toString());
            }
        });

        edtCaptcha.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the Done action whether or not the text was empty. Other
                // actions return false, so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if(edtCaptcha.getText().toString().length()<1){
                        AppUtils.showToast(itemView.getContext(),"कृपया कॅप्चा टाइप करा");
                    }else
                        listener.submitCaptcha(edtCaptcha.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // Throws ClassCastException if the host activity does not implement CaptchaSubmitListener.
        listener = (CaptchaSubmitListener) ctx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_captcha, container, false);
        // Binding must happen here, before txtLabel is used below and before onViewCreated reads
        // any bound field.
        ButterKnife.bind(this, v);
        // A searchType of 1 labels this as step six; any other value labels it as step seven.
        if(Main2Activity.searchType==1){
            txtLabel.setText("६ :  कॅप्चा भरें ");
        }else {
            txtLabel.setText("७ :  कॅप्चा भरें ");
        }
        return v;
    }
}
