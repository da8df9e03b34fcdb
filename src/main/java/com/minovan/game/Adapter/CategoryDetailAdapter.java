/*
 * Lists reward entries from User records and drives the dialogs that share, copy or open each
 * reward link. onBindViewHolder splits each reward name into a title and a date, adds a random
 * message and fills a per-row ShowDetails that the card's click handler passes to openCopyDialog.
 * Static TopActivity fields steer the flow: RewardName and RewardLink can make the first row a
 * direct link, StopApp gates the copy dialog and hides its actions, and WebUrl decides whether
 * collected links are wrapped. Collecting checks for a fixed package, then shows either a
 * confirmation dialog that launches the link or a not-installed notice.
 */
package com.minovan.game.Adapter;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.minovan.game.Activity.TopActivity;
import com.minovan.game.Model.ShowDetails;
import com.minovan.game.Model.User;
import com.minovan.game.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Random;

public class CategoryDetailAdapter extends RecyclerView.Adapter<CategoryDetailAdapter.Holder> {
    private openDialog mOpenDialog;
    private Context context;
    /**
     * Rows are read by position at bind time and again inside the click handlers, so the list must
     * not change without notifying the adapter.
     */
    private ArrayList<User> arrayList;


    /**
     * Host callback; showAd runs on every card tap that does not take the direct-link path, before
     * the copy dialog is considered.
     */
    public interface openDialog{
        void showAd();

    }

    public CategoryDetailAdapter(Context context, ArrayList<User> arrayList,openDialog mOpenDialog) {
        this.context = context;
        this.arrayList = arrayList;
        this.mOpenDialog=mOpenDialog;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_catdetails, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // A fresh ShowDetails is made on each bind and captured by the card listener, so the copy
        // dialog shows exactly what this bind derived, including the message picked at random now.
        final ShowDetails showDetails=new ShowDetails();


        // The type is compared without regard to case: "spin" in any case gets the spin icon,
        // every other value gets the coin icon.
        if ((arrayList.get(position).RewardType).equalsIgnoreCase("spin")){
            holder.showimage.setImageDrawable(context.getResources().getDrawable(R.drawable.spin));
        }else {
            holder.showimage.setImageDrawable(context.getResources().getDrawable(R.drawable.coin));
        }

        String type = context.getResources().getString(R.string.app_type);
        // The name is trimmed first and every occurrence of the app_type string is removed
        // afterwards, so spaces left around a removed piece stay in place.
        final String type_data = arrayList.get(position).RewardName.trim().replace(type,"");


        // An empty result skips all parsing: the title becomes empty, date, user name and message
        // are cleared, and showDetails receives no fields at all.
        if(type_data.length()>0) {
            if (type_data.indexOf('-') != -1) {
                // The split point sits two characters before the first '-', so the title keeps the
                // text up to there and the tail from that point becomes the date. For "Free Spins
                // 12-05" the '-' is at index 13, the split is at 11, giving "Free Spins " and
                // "12-05". A '-' at index 0 or 1 splits at 0, so the whole text is the date.
                int lastIndex=Math.max(type_data.indexOf('-')-2, 0);
                String rewardName = type_data.substring(0, lastIndex);
                String rewardDate = type_data.substring(lastIndex);
                holder.mDateTextView.setText(rewardDate);
                holder.txt_rewardmessage.setVisibility(View.VISIBLE);
                showDetails.setDate(rewardDate);
                showDetails.setRewardName(rewardName);
                // The message is built from the title part only, so the date never appears in it.
                String rewardMessage=generateRewardMessage(rewardName);
                showDetails.setRewardMessage(rewardMessage);
                holder.txt_cat_title.setText(rewardName.replace(context.getResources().getString(R.string.app_type),"") );
                holder.txt_rewardmessage.setText(rewardMessage.replace(context.getResources().getString(R.string.app_type),""));
            }else{
                // Without a '-' no date or reward message is derived, so the date is cleared, the
                // message view is hidden and showDetails keeps no reward name.
                holder.txt_cat_title.setText(type_data.replace(context.getResources().getString(R.string.app_type),""));
                holder.mDateTextView.setText("");
                holder.txt_rewardmessage.setVisibility(View.GONE);
            }
            // Type, link and user name are stored in both the dated and the undated case, but not
            // when the cleaned name is empty.
            showDetails.setRewardType(arrayList.get(position).RewardType);
            showDetails.setRewardLink(arrayList.get(position).RewardLink);
            showDetails.setName(arrayList.get(position).UserName);
            holder.mUserNameTextView.setText(arrayList.get(position).UserName);
        }else{
            holder.txt_cat_title.setText(type_data.replace(context.getResources().getString(R.string.app_type), ""));
            holder.mDateTextView.setText("");
            holder.mUserNameTextView.setText("");
            holder.txt_rewardmessage.setVisibility(View.GONE);
        }

        holder.card_category_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first row can take the direct path, and only while
                // TopActivity.RewardName is longer than five characters; it opens
                // TopActivity.RewardLink, not this row's link, and shows no ad.
                if(TopActivity.RewardName.length()>5 && position==0) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TopActivity.RewardLink)));
                }else {
                    mOpenDialog.showAd();
                    // StopApp equal to 1 shows the ad but suppresses the copy dialog; any other
                    // value opens it, where values 2 to 5 hide some of its actions.
                    if(TopActivity.StopApp!=1) {
                        openCopyDialog(context, showDetails);
                    }
                }
            }
        });

        holder.shareTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared text puts a promotional line with the app's store page first, then
                // this row's raw reward name and link; the chooser lets the user pick the target
                // app.
                String link=arrayList.get(position).RewardName+" \n \n "+ arrayList.get(position).RewardLink;

                // The store page is built from this app's own package name, so it always points at
                // the installed application ID.
                String playstore_url = "https://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName();

                String app_text = "📣 ! Share this App with your Friends to Unlock More Daily Free Coin and Spin Rewards!\n ➡ "+playstore_url;

                String data = app_text + "\n " + link;

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, data);
                context.startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        holder.rateUsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens this app's store page with whatever handler the system picks for the URL.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName()));
                context.startActivity(intent);
            }
        });
    }

    /**
     * getPackageInfo throws NameNotFoundException when the system reports no such package, which
     * is mapped to false; a successful lookup means true.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    //Confirmation dialog that opens the reward link
    private void dialog_confirmation(final Context mContext, final String link) {
        // Not cancelable, so back presses and outside taps do nothing; only the three buttons
        // close it.
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_confrormtation);
        // The transparent background lets the layout's own shape show, and copying the current
        // attributes before setting a MATCH_PARENT width keeps the other window settings while the
        // dialog spans the screen width.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(lp);
        Button btnYes = dialog.findViewById(R.id.btnYes);
        Button btnNo = dialog.findViewById(R.id.btnNo);
        Button btnRate = dialog.findViewById(R.id.btnRate);


        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // A link holding "c=" is turned into a deep link: the value after "c=" up to the
                // next '&', or to the end, becomes the campaign. For "...?c=abc&x=1",
                // campaignStart skips the two characters of "c=" and nextindex stops at '&',
                // giving campaign "abc". Links without "c=" are opened unchanged.
                if(link.contains("c=")){
                    int start=link.indexOf("c=");
                    int campaignStart=start+2;
                    int nextindex = link.indexOf("&",campaignStart);
                    String campaign="";
                    if(nextindex >=0) {
                        campaign = link.substring(campaignStart, nextindex);
                    }else{
                        campaign = link.substring(campaignStart);
                    }
                    String substringdata = "coinmaster://promotions?af_deeplink=true@campaign="+campaign+"&media_source=FB_PAGE";
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(substringdata)));
                }else {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                }
            }
        });

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens this app's store page, then closes the dialog.
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + mContext.getApplicationContext().getPackageName())));
                dialog.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    //Dialog shown when the game app is not installed
    private void dialog_app_not_install(Context mcontext) {
        // Same window setup as the confirmation dialog, but its only button just dismisses it, so
        // nothing is launched from here.
        final Dialog dialog = new Dialog(mcontext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_app_not_install);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(lp);
        Button btnRate = dialog.findViewById(R.id.btnRate);


        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Builds the copy dialog for one row from the ShowDetails captured at bind time; each action
     * below reads that object when tapped, not the adapter's list.
     */
    private void openCopyDialog(Context mContext, final ShowDetails mShowDetails) {
        final Dialog dialog;
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.copy_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is MATCH_PARENT here, unlike the other dialogs, so this one covers the whole
        // screen.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);

        TextView userNameTextView = dialog.findViewById(R.id.userNameTextView);
        TextView messageTextView = dialog.findViewById(R.id.messageTextView);
        TextView typeTextView = dialog.findViewById(R.id.typeTextView);
        TextView timeTextView = dialog.findViewById(R.id.timeTextView);

        TextView copyLinkTextView=dialog.findViewById(R.id.copyLinkTextView);
        TextView collectLinkTextView=dialog.findViewById(R.id.collectLinkTextView);
        TextView shareLinkTextView=dialog.findViewById(R.id.shareLinkTextView);
        TextView stopapptextview = dialog.findViewById(R.id.stopapptextview);

        userNameTextView.setText(mShowDetails.getName());
        messageTextView.setText(mShowDetails.getRewardMessage());
        typeTextView.setText(mShowDetails.getRewardName());
        timeTextView.setText(mShowDetails.getDate());

        Toolbar toolbar = dialog.findViewById(R.id.toolbarcopy);
        // The toolbar's navigation icon cancels the dialog; the dialog keeps the default
        // cancelable setting, so back also closes it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // StopApp picks which actions remain: 2 hides collect, 3 hides share, 4 hides copy and 5
        // hides all three, each with its own notice in stopapptextview; any other value leaves all
        // three visible and the notice as the layout defines it.
        if(TopActivity.StopApp==2){
            collectLinkTextView.setVisibility(View.GONE);
            stopapptextview.setText("You need to share or copy this Reward link to view it, and open it from there!");
        }

        if(TopActivity.StopApp==3){
            shareLinkTextView.setVisibility(View.GONE);
            stopapptextview.setText("You will Redirect to External Broswer then after you can Clain Rewards!");
        }
        if(TopActivity.StopApp==4){
            copyLinkTextView.setVisibility(View.GONE);
            stopapptextview.setText("You will Redirect to External Broswer then after you can Clain Rewards!");
        }
        if(TopActivity.StopApp==5){
            collectLinkTextView.setVisibility(View.GONE);
            shareLinkTextView.setVisibility(View.GONE);
            copyLinkTextView.setVisibility(View.GONE);
            stopapptextview.setText("Sorry!! Reward Link will be available in short time! \n Please check it after some time!");
        }

        shareLinkTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed and wrapped in asterisks with the link on the next line,
                // then placed under a separator after the same kind of store-page promotion the
                // row's share button uses.
                String text1 = "*" + mShowDetails.getRewardName().trim() + "*";
                String text = text1+" \n"+mShowDetails.getRewardLink();

                String playstore_url = "https://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName();
                String app_text = "📣 ! Share this App with your Friends to get More Daily Free Coin and Spin Rewards!\n" +playstore_url;

                String data = app_text + "\n====================\n " + text;

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, data);
                context.startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        collectLinkTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String linkdata="";
                String name=mShowDetails.getRewardMessage();
                String url= mShowDetails.getRewardLink();

                // A WebUrl of three or more characters wraps the link: the reward message and the
                // link are URL-encoded as the name and url query parameters, so spaces and '&' in
                // them cannot break the query. For message "A b" and link "x&y" the result is
                // WebUrl?name=A+b&url=x%26y. Otherwise the raw reward link is used.
                if(TopActivity.WebUrl!=null && TopActivity.WebUrl.length()>=3) {
                    String encoded_name="";
                    String encoded_url="";
                    try {
                        encoded_name = URLEncoder.encode(name, "UTF-8");
                        encoded_url = URLEncoder.encode(url, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    linkdata = TopActivity.WebUrl+"?name="+encoded_name+"&url="+encoded_url;
                }else{
                    linkdata=mShowDetails.getRewardLink();
                }
                // Only an installed target package leads to the confirmation dialog that launches
                // linkdata; otherwise the not-installed notice is shown and nothing is opened.
                if (appInstalledOrNot("com.moonactive.coinmaster")) {
                    dialog_confirmation(mContext,linkdata);
                } else {
                    dialog_app_not_install(context);
                }
            }
        });

        copyLinkTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the unwrapped reward link, never the WebUrl form, to the clipboard and
                // confirms with a toast.
                ClipboardManager clipboard = (ClipboardManager)
                        mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("copy", mShowDetails.getRewardLink().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mContext, "Copy Link", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView txt_cat_title, txt_rewardmessage,shareTextView,rateUsTextView, rewardTextView,mDateTextView, mUserNameTextView ;
        private CardView card_category_details;
        private ImageView showimage;

        /**
         * Views are looked up once per holder so that binding can reuse them across recycled rows.
         */
        public Holder(View itemView) {
            super(itemView);
            txt_cat_title = itemView.findViewById(R.id.txt_cat_title);
            txt_rewardmessage=itemView.findViewById(R.id.txt_rewardmessage);

            card_category_details = itemView.findViewById(R.id.card_category_details);
            shareTextView=itemView.findViewById(R.id.shareTextView);
            rateUsTextView=itemView.findViewById(R.id.rateUsTextView);
            showimage=itemView.findViewById(R.id.Showimage);
            rewardTextView=itemView.findViewById(R.id.rewardTextView);
            mDateTextView=itemView.findViewById(R.id.dateTextView);
            mUserNameTextView=itemView.findViewById(R.id.userNameTextView);
        }
    }

    /**
     * Returns one of several fixed templates around rewardName, chosen by a new unseeded Random on
     * each call; because every bind calls it, a row's message can change whenever the row is
     * rebound.
     */
    public String generateRewardMessage(String rewardName){
        String message="";
        Random rand = new Random();
        int n = rand.nextInt(4);
        switch (n){
            case 0:
                message="Congratulations, I Got "+rewardName+" !! you can try it and get free rewards";
                break;
            case 1:
                message="Congratulations friends i got "+rewardName+" free,Take it now";
                break;
            case 2:
                message="Wohoo! Again i Received "+rewardName+" you can get by copy and share it Now!";
                break;
            case 3:
                message="Woww, I just got "+rewardName+" free rewards, share and try it";
                break;
            case 4:
                message="Hurry up guys,take this "+rewardName+" by copy and share it with your friends";
                break;
        }

        return message;
    }

}
