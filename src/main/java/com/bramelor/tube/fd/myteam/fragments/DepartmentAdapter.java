/*
 * Lists the contents of one MyTeamDepartment in a RecyclerView: child departments first, then
 * employees, then an optional trailing level-info row. getItemCount computes the total and, along
 * the way, departLastIndex, the last child position. getItemViewType calls getItemCount before it
 * reads that index, so each position maps to a row type from current data. onBindViewHolder fills
 * each row, marks the first match of the lowercased search keyword in names and titles with a
 * larger, darker, yellow-backed span, and forwards clicks to the delegate. Department colours come
 * from the level palette and are overridden by the colors from setUpWithColors when the
 * "DeptLevel" company parameter has an entry for that department.
 */
package com.bramelor.tube.fd.myteam.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.bramelor.tube.R;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.data.cache.GlideApp;
import com.bramelor.tube.data.cache.myTeam.ApolloMyTeamGlideUrl;
import com.bramelor.tube.data.cache.myTeam.MyTeamImageSignature;
import com.bramelor.tube.data.model.CompanyParameterContent;
import com.bramelor.tube.data.model.CompanyParameters;
import com.bramelor.tube.databinding.ItemMyteamDepartmentV2Binding;
import com.bramelor.tube.databinding.ItemMyteamImmediateBinding;
import com.bramelor.tube.fd.myteam.viewModel.MyTeamViewModel;
import com.bramelor.tube.model.MyTeamDepartment;
import com.bramelor.tube.model.MyTeamDepartmentEmployee;

import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentViewHolder> {

    /**
     * Row types. getItemViewType returns only these three.
     */
    private static final int TYPE_DEPART = 100;
    private static final int TYPE_EMPLOYEE = 101;
    private static final int TYPE_INFO = 102;
    private Context context;
    private MyTeamDepartment mDepartment;
    private DepartmentAdapterDelegate delegate;
    /**
     * Kept as 0 or 1 so it can be added straight into the item count.
     */
    private int levelInfoOnLast = 0;
    /**
     * Always stored lowercase. An empty keyword turns highlighting off.
     */
    private String matchKeyword = "";
    private String[] colors;
    /**
     * Position of the last child department, recomputed on every getItemCount call. It is -1 while
     * there are no children.
     */
    private int departLastIndex = -1;
    private CompanyParameters parameters;

    /**
     * Lowercases once here so each bind only lowercases the row text. s must not be null.
     */
    void setHightlight(String s) {
        this.matchKeyword = s.toLowerCase();
    }

    public interface DepartmentAdapterDelegate {
        void onClick(MyTeamDepartmentEmployee employee);

        void onClick(MyTeamDepartment depart);

        void onLevelInfoClick();
    }


    /**
     * Takes the first company parameter whose code is "DeptLevel". When none exists, parameters
     * stays null and department rows keep their palette colour. The preference list is iterated
     * directly, so it must not be null.
     */
    DepartmentAdapter(Context context) {
        this.context = context;
        List<CompanyParameters> companyParametersList = TubeApp.preferencesHelper.getCompanyParametersList();
        parameters = null;
        for (CompanyParameters companyParameter : companyParametersList) {
            if(companyParameter.getCode().equals("DeptLevel")){
                parameters = companyParameter;
                break;
            }
        }
    }

    /**
     * Colours indexed by a parameter content's sort value when department rows are coloured.
     */
    void setUpWithColors(String[] colors){
        this.colors = colors;
    }

    void changedData(MyTeamDepartment d) {
        this.mDepartment = d;
        notifyDataSetChanged();
    }

    /**
     * Re-notifies because turning the row on or off changes the count and the type of the last
     * position.
     */
    void putLevelInfoOnLastElement(boolean isPut) {
        levelInfoOnLast = isPut ? 1 : 0;
        notifyDataSetChanged();
    }

    void setDelegate(DepartmentAdapterDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 2 child departments, 3 employees and the info row turned on give a count of 6.
        // Position 5 is TYPE_INFO, 0 and 1 are departments, and 2 to 4 are employees. getItemCount
        // runs first in this condition, which also refreshes departLastIndex before the check
        // below.
        if (position == getItemCount() - 1 && levelInfoOnLast == 1) {
            return TYPE_INFO;
        }
        if (departLastIndex >= 0 && position <= departLastIndex) {
            return TYPE_DEPART;
        }

        return TYPE_EMPLOYEE;
    }

    @NonNull
    @Override
    public DepartmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_DEPART:
                return new DepartmentViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_myteam_department_v2, parent, false),
                        viewType
                );
            case TYPE_EMPLOYEE:
                return new DepartmentViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_myteam_immediate, parent, false),
                        viewType
                );
            case TYPE_INFO:
                return new DepartmentViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_department_level_info, parent, false),
                        viewType
                );
        }
        // Not reached for any type that getItemViewType returns.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull DepartmentViewHolder holder, int position) {
        // Highlight styling: a 15sp size and the dark text colour cover the whole text, and the
        // yellow background covers only the matched part.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics()));
        ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_text_blk_de000000));
        BackgroundColorSpan bcs = new BackgroundColorSpan(Color.parseColor("#fff176"));
        switch (holder.getViewType()) {
            case TYPE_DEPART:
                ItemMyteamDepartmentV2Binding binding = DataBindingUtil.bind(holder.itemView);
                // Departments come first, so the position is used directly as the child index.
                MyTeamDepartment data = mDepartment.getChildren().get(position);
                binding.tvDepartmentManagerName.setText(data.getName());
                binding.tvDepartmentName.setText(data.getName());
                binding.tvPeopleCount.setText(String.valueOf(data.getEmployeeCount()));
                // The manager line reads "name/title", and a null part is formatted as "null". It
                // replaces the name set on the same view just above.
                String text = String.format("%s/%s", data.getSupervisorEmployeeName(), data.getSupervisorJobTitle());
                binding.tvDepartmentManagerName.setText(text);
                // The default colour comes from the department level index, starting over after
                // the last entry of MyTeamViewModel.levelColor, as the level list does.
                binding.viewLevelDisplayColor.setBackgroundColor(
                        Color.parseColor(MyTeamViewModel.levelColor[data.getDeptLevelIndex() % MyTeamViewModel.levelColor.length]));

                binding.getRoot().setOnClickListener(v -> {
                    if (delegate != null) {
                        delegate.onClick(data);
                    }
                });
                // A content whose id equals the department id overrides the palette colour with
                // colors[sort]. An out-of-range sort or an unparseable colour throws inside the
                // try, and the colour already set stays. If several contents match, the last one
                // applied wins.
                if(colors != null && parameters != null) {
                    List<CompanyParameterContent> contents = parameters.getCompanyParameterContents();
                    for (CompanyParameterContent content : contents) {
                        if(content.getCompanyParameterId().equals(data.getDepartmentId()))
                        {
                          try {
                              binding.viewLevelDisplayColor.setBackgroundColor(Color.parseColor(colors[content.getSort()]));
                          }catch (Exception e){
                              e.printStackTrace();
                          }
                        }
                    }
                }
                String departName = data.getName();
                if (!TextUtils.isEmpty(matchKeyword) && departName.toLowerCase().contains(matchKeyword)) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(departName);
                    spannableStringBuilder.setSpan(sizeSpan, 0, departName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableStringBuilder.setSpan(fcs, 0, departName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    // Only the first occurrence is marked. Example: keyword "an" in "Sales
                    // Planning" is found at lowercase index 8, so the background spans 8 to 10.
                    int start = departName.toLowerCase().indexOf(matchKeyword);
                    spannableStringBuilder.setSpan(bcs, start, start + matchKeyword.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    binding.tvDepartmentName.setText(spannableStringBuilder);
                }

                // Matching runs on the composed "name/title" line, so the keyword can hit either
                // the supervisor name or the job title.
                if (!TextUtils.isEmpty(matchKeyword) && text.toLowerCase().contains(matchKeyword)) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(text);
                    spannableStringBuilder.setSpan(sizeSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableStringBuilder.setSpan(fcs, 0, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    int start = text.toLowerCase().indexOf(matchKeyword);
                    spannableStringBuilder.setSpan(bcs, start, start + matchKeyword.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    binding.tvDepartmentManagerName.setText(spannableStringBuilder);
                }

                break;
            case TYPE_EMPLOYEE:
                ItemMyteamImmediateBinding iBinding = DataBindingUtil.bind(holder.itemView);
                // Employees follow the children, so the index is position minus the child count.
                // For example, position 3 with 2 children is employee 1.
                final MyTeamDepartmentEmployee d = mDepartment.getEmployee().get(position - mDepartment.getChildren().size());

                String employeeName = d.getAllName();
                String positionJobTitle = d.getJobTitle();
                String byWhat = d.getDeptName();
                // A leaver gets the leave icon in place of the supervisor icon, and the
                // expatriation icon is hidden. The expatriation checks below can still show that
                // icon again.
                if (d.isLeaver()) {
                    iBinding.imgSupervisor.setImageResource(R.drawable.icn_my_team_leave);
                    iBinding.imgSupervisor.setVisibility(View.VISIBLE);
                    iBinding.imgExpatriation.setVisibility(View.GONE);
                } else {
                    if (d.isSupervisor()) {
                        iBinding.imgSupervisor.setImageResource(R.mipmap.icn_my_team_manager);
                        iBinding.imgSupervisor.setVisibility(View.VISIBLE);

                    } else {
                        iBinding.imgSupervisor.setVisibility(View.GONE);
                    }
                }
                // This icon is hidden on every employee row.
                iBinding.imgBd.setVisibility(View.GONE);
                if (d.isExpatriationIn()) {
                    iBinding.imgExpatriation.setVisibility(View.VISIBLE);
                    iBinding.imgExpatriation.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icn_my_team_in));
                }
                // When both flags are set, the out icon is applied last and is the one shown.
                if (d.isExpatriationOut()) {
                    iBinding.imgExpatriation.setVisibility(View.VISIBLE);
                    iBinding.imgExpatriation.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icn_my_team_out));
                }
                // Hiding the icon here keeps a recycled row from carrying over an earlier icon.
                if (!d.isExpatriationIn() && !d.isExpatriationOut()) {
                    iBinding.imgExpatriation.setVisibility(View.GONE);
                }


                iBinding.tvName.setText(d.getAllName());
                iBinding.tvDepartmentName.setText(d.getDeptName());
                iBinding.tvPositionTitle.setText(d.getJobTitle());
                // The default avatar is decoded and made circular on every bind and serves as the
                // placeholder for both branches below.
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.avatar_default);
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                roundedBitmapDrawable.setCircular(true);
                // An empty model still goes through Glide, so any earlier request on this recycled
                // view is replaced and the circular default avatar is what shows.
                if (TextUtils.isEmpty(d.getPhotoUrl())) {
                    GlideApp.with(context)
                            .load("")
                            .apply(new RequestOptions().circleCrop())
                            .placeholder(roundedBitmapDrawable)
                            .into(iBinding.imgUserPhoto);
                } else {
                    GlideApp.with(context)
                            .load(new ApolloMyTeamGlideUrl(d.getPhotoUrl()))
                            .apply(new RequestOptions().circleCrop().signature(new MyTeamImageSignature(d.getPhotoUrl())).placeholder(roundedBitmapDrawable))
                            .into(iBinding.imgUserPhoto);
                }

                iBinding.getRoot().setOnClickListener(v -> {
                    if (delegate != null) {
                        delegate.onClick(d);
                    }
                });


                // tvName already holds the plain name from above. It is replaced with the styled
                // copy only when the keyword matches.
                if (!TextUtils.isEmpty(matchKeyword) && employeeName.toLowerCase().contains(matchKeyword)) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(employeeName);
                    spannableStringBuilder.setSpan(sizeSpan, 0, employeeName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableStringBuilder.setSpan(fcs, 0, employeeName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    int start = employeeName.toLowerCase().indexOf(matchKeyword);
                    spannableStringBuilder.setSpan(bcs, start, start + matchKeyword.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    iBinding.tvName.setText(spannableStringBuilder);
                }

                if (!TextUtils.isEmpty(matchKeyword) && positionJobTitle.toLowerCase().contains(matchKeyword)) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(positionJobTitle);
                    spannableStringBuilder.setSpan(sizeSpan, 0, positionJobTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableStringBuilder.setSpan(fcs, 0, positionJobTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    int start = positionJobTitle.toLowerCase().indexOf(matchKeyword);
                    spannableStringBuilder.setSpan(bcs, start, start + matchKeyword.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    iBinding.tvPositionTitle.setText(spannableStringBuilder);
                }

                // The department name is highlighted the same way, in tvDepartmentName.
                if (!TextUtils.isEmpty(matchKeyword) && byWhat.toLowerCase().contains(matchKeyword)) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(byWhat);
                    spannableStringBuilder.setSpan(sizeSpan, 0, byWhat.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableStringBuilder.setSpan(fcs, 0, byWhat.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    int start = byWhat.toLowerCase().indexOf(matchKeyword);
                    spannableStringBuilder.setSpan(bcs, start, start + matchKeyword.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    iBinding.tvDepartmentName.setText(spannableStringBuilder);
                }
                break;
            case TYPE_INFO:
                // Only the info icon reacts to taps, not the whole row.
                holder.itemView.findViewById(R.id.imgLevelInfo).setOnClickListener(v -> {
                    if (delegate != null) {
                        delegate.onLevelInfoClick();
                    }
                });
                break;
        }

    }

    @Override
    public int getItemCount() {
        // With no department, only the info row is counted when it is turned on, and
        // departLastIndex keeps its previous value.
        if (mDepartment == null) {
            return levelInfoOnLast;
        }
        // A null employee list counts as empty. The children list is read without a null check, so
        // it must be present.
        int employee = mDepartment.getEmployee() == null ? 0 : mDepartment.getEmployee().size();
        departLastIndex = mDepartment.getChildren().size() - 1;
        return mDepartment.getChildren().size() + employee + levelInfoOnLast;
    }

}
