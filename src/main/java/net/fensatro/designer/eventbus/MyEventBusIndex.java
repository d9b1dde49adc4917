/*
 * Gives EventBus a prebuilt table of subscriber methods, so it need not scan each listed class by
 * reflection when that class registers. A static map from class to SimpleSubscriberInfo is filled
 * once when this class loads, and getSubscriberInfo answers lookups from it. Every entry names a
 * single method taking Map, which matches the HashMap messages that EventCenter posts. Each named
 * method must exist on its class with exactly that parameter type, because the library looks
 * methods up by name and parameter type, and a missing one makes registration fail with an
 * exception. An EventBus instance consults this table only if the index was added through its
 * builder.
 */
package net.fensatro.designer.eventbus;

import java.util.HashMap;
import java.util.Map;

import net.fensatro.designer.StartPageActivity;
import net.fensatro.designer.controller.IndexActivity;
import net.fensatro.designer.controller.collect.CollectFragment;
import net.fensatro.designer.controller.collect.item.CollectItemActivity;
import net.fensatro.designer.controller.game.GameFragment;
import net.fensatro.designer.controller.game.detail.choose.GameChooseFragment;
import net.fensatro.designer.controller.member.MemberFragment;
import net.fensatro.designer.controller.member.confirm_email.ResendCertificationActivity;
import net.fensatro.designer.controller.member.login.LoginActivity;
import net.fensatro.designer.controller.member.modify.decoration.MemberDecorationActivity;
import net.fensatro.designer.controller.member.modify.info.ModifyInfoContainerActivity;
import net.fensatro.designer.controller.member.modify.info.ModifyInfoFragment;
import net.fensatro.designer.controller.member.modify.info.change_password.MemberChangePasswordFragment;
import net.fensatro.designer.controller.member.password.ForgetPasswordActivity;
import net.fensatro.designer.controller.member.register.RegisterContainerActivity;
import net.fensatro.designer.controller.member.register.RegisterFragment;
import net.fensatro.designer.controller.search.SearchFragment;
import net.fensatro.designer.controller.search.detail.articles.ArticlesDetailActivity;
import net.fensatro.designer.controller.search.detail.designer.DesignerDetailActivity;
import net.fensatro.designer.controller.search.detail.designer.article.DesignerDetailArticleFragment;
import net.fensatro.designer.controller.search.detail.designer.video.DesignerDetailVideoFragment;
import net.fensatro.designer.controller.search.detail.photo.PhotoDetailActivity;
import net.fensatro.designer.controller.search.detail.video.VideoDetailActivity;
import net.fensatro.designer.controller.selection.SelectionFragment;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implements the library's lookup contract; instances hold no state of their own, and all data
 * lives in the shared static map.
 */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class, so a subclass that is not listed gets no entry of its
     * own.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Filled only in this block during class initialization and not changed afterwards, so
        // lookups always see the same 24 classes.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The two-argument SubscriberMethodInfo means POSTING thread mode, priority 0 and not
        // sticky, so the method runs on the poster's thread and does not receive stored sticky
        // events when its class registers.
        putIndex(new SimpleSubscriberInfo(VideoDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSuccessEvent", Map.class),
        }));

        putIndex(new SimpleSubscriberInfo(DesignerDetailVideoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSuccessEvent", Map.class),
        }));

        putIndex(new SimpleSubscriberInfo(StartPageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSuccessEvent", Map.class),
        }));

        putIndex(new SimpleSubscriberInfo(GameChooseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSuccessEvent", Map.class)
        }));

        // The only entry with explicit options: MAIN delivers on the UI thread, and sticky true
        // makes the bus also call onSuccessConnect at registration with the sticky HashMap it
        // still holds, e.g. a logout posted before IndexActivity registered.
        putIndex(new SimpleSubscriberInfo(IndexActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSuccessConnect", Map.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(ForgetPasswordActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSuccessEvent", Map.class),
        }));

        putIndex(new SimpleSubscriberInfo(SearchFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSuccessEvent", Map.class),
        }));

        putIndex(new SimpleSubscriberInfo(SelectionFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSuccessEvent", Map.class),
        }));

        putIndex(new SimpleSubscriberInfo(CollectFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSuccessEvent", Map.class),
        }));

        putIndex(new SimpleSubscriberInfo(ResendCertificationActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSuccessEvent", Map.class),
        }));

        putIndex(new SimpleSubscriberInfo(DesignerDetailActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSuccessEvent", Map.class),
        }));

        putIndex(new SimpleSubscriberInfo(PhotoDetailActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSuccessEvent", Map.class),
        }));
        putIndex(new SimpleSubscriberInfo(MemberChangePasswordFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSuccessEvent", Map.class),
        }));
        putIndex(new SimpleSubscriberInfo(RegisterFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSuccessEvent", Map.class),
        }));
        putIndex(new SimpleSubscriberInfo(DesignerDetailArticleFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSuccessEvent", Map.class),
        }));
        // Non-sticky like most entries, so LoginActivity sees only events posted while it is
        // registered, including sticky posts made during that time.
        putIndex(new SimpleSubscriberInfo(LoginActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSuccessEvent", Map.class),
        }));
        putIndex(new SimpleSubscriberInfo(MemberDecorationActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSuccessEvent", Map.class),
        }));
        putIndex(new SimpleSubscriberInfo(ModifyInfoFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSuccessEvent", Map.class),
        }));
        putIndex(new SimpleSubscriberInfo(RegisterContainerActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSuccessEvent", Map.class),
        }));
        putIndex(new SimpleSubscriberInfo(ModifyInfoContainerActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSuccessEvent", Map.class),
        }));
        putIndex(new SimpleSubscriberInfo(ArticlesDetailActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSuccessEvent", Map.class),
        }));
        putIndex(new SimpleSubscriberInfo(CollectItemActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSuccessEvent", Map.class),
        }));
        putIndex(new SimpleSubscriberInfo(MemberFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSuccessEvent", Map.class),
        }));
        putIndex(new SimpleSubscriberInfo(GameFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSuccessEvent", Map.class),
        }));
    }

    /**
     * A second put for the same class would replace the first entry, so each subscriber class must
     * appear once.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class not listed; the bus then finds that class's subscriber
        // methods by reflection instead.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
