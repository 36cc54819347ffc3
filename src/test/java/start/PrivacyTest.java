package start;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.extActivity.JSPrivacyPolicyActivity;
import com.weltelio.server.ctssilver.function.main.JsSplashActivity;
import com.weltelio.server.ctssilver.function.outside.NewsWebActivity;
import com.zenralix.matrix.MatrixPrefs;
import privacy.Policy;

/** Without consent the policy screen shows; its links open the web page; agreeing stores consent and restarts the splash. */
@RunWith(FreshProcessRunner.class)
public class PrivacyTest {
    @Test
    public void withoutConsentThePolicyScreenShowsAndAgreeingGoesOn() {
        Context app = AppFlow.app();
        Activity splash = AppFlow.launch();
        assertEquals(JSPrivacyPolicyActivity.class.getName(), AppFlow.nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity policy = AppFlow.start(new android.content.Intent(app, JSPrivacyPolicyActivity.class));
        assertFalse(MatrixPrefs.isUserAgreementAllowed(app));
        policy.onBackPressed();
        assertFalse(policy.isFinishing());

        TextView text = policy.findViewById(R.id.tv_private);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(text);
        assertEquals(NewsWebActivity.class.getName(), AppFlow.nextStarted().getComponent().getClassName());

        policy.findViewById(R.id.tv_i_know).performClick();
        assertTrue(MatrixPrefs.isUserAgreementAllowed(app));
        assertFalse(MatrixPrefs.isStrictVerifyMode(app));
        assertFalse(Policy.checker.isPolicyShown(app));
        assertEquals(JsSplashActivity.class.getName(), AppFlow.nextStarted().getComponent().getClassName());
        assertTrue(policy.isFinishing());
    }
}
