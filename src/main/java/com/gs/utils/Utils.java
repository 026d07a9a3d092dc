package com.gs.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.gs.enums.TranslationState;
import com.gs.interfaces.OnItemClickPopupMenuListener;

public class Utils {
    /** A post's text folds to this many lines behind a '全文' toggle. */
    private static final int MAX_FOLDED_LINES = 4;
    private static final String[] VIP_NAMES = {"", "普通会员", "黄金会员", "钻石会员"};

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int calcStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Whether a post's text takes more lines than the folded view shows, measured at the list's text
     * size across the screen width less the avatar column.
     */
    public static boolean calculateShowCheckAllText(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        TextPaint paint = new TextPaint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                Resources.getSystem().getDisplayMetrics()));
        float width = Resources.getSystem().getDisplayMetrics().widthPixels - dp2px(80);
        int lines = 0;
        for (String paragraph : content.split("\n", -1)) {
            lines += Math.max(1, (int) Math.ceil(paint.measureText(paragraph) / width));
        }
        return lines > MAX_FOLDED_LINES;
    }

    /** Shows the member level's name, or hides the badge for a user without membership. */
    public static void setVipBadge(TextView textView, int vip) {
        if (vip > 0 && vip < VIP_NAMES.length) {
            textView.setText(VIP_NAMES[vip]);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public static void startAlphaAnimation(TextView textView, boolean isShow) {
        if (isShow) {
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(500);
            textView.startAnimation(animation);
        }
    }

    /**
     * The long-press menu of a post's text. Once translated (END), the menu offers to hide the
     * translation instead of translating again.
     */
    public static void showPopupMenu(Context context, final OnItemClickPopupMenuListener listener, final int position,
                                     View anchor, TranslationState state) {
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        final Menu menu = popupMenu.getMenu();
        menu.add(Menu.NONE, 0, 0, "复制");
        menu.add(Menu.NONE, 1, 1, "收藏");
        if (state == TranslationState.END) {
            menu.add(Menu.NONE, 2, 2, "隐藏翻译");
        } else {
            menu.add(Menu.NONE, 3, 2, "翻译");
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case 0:
                    listener.onItemClickCopy(position);
                    break;
                case 1:
                    listener.onItemClickCollection(position);
                    break;
                case 2:
                    listener.onItemClickHideTranslation(position);
                    break;
                default:
                    listener.onItemClickTranslation(position);
                    break;
            }
            return true;
        });
        popupMenu.show();
    }
}
