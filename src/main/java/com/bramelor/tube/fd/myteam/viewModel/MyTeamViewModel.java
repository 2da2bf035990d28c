/*
 * Holds the data behind a team view: direct reports, a department tree and one selected employee's
 * profile. It publishes each result through public Rx relays that screens subscribe to. Each
 * request method builds a foundation API service, subscribes, and on success emits the response,
 * in several cases after keeping it in a field; failures go to the delegate as network or API
 * failures. Department data is read from a SharedPreferences cache first and then refreshed from
 * the API, levels are assigned by a breadth-first walk, and tree navigation is kept as a back
 * stack of nodes. requestEmployeeProfileDetail stores the basic info and field config that
 * requestEmployeeInfo and getMoreItems later feed into item creators, and all subscriptions go
 * into one CompositeDisposable that close() clears.
 */
package com.bramelor.tube.fd.myteam.viewModel;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.tube.api.APIServiceSupportFactory;
import com.bramelor.tube.api.foundation.FoundationAPIService;
import com.bramelor.tube.fd.myteam.views.MyEmployeeProfileDetailItem;
import com.bramelor.tube.fd.myteam.views.MyEmployeeProfileItem;
import com.bramelor.tube.model.IMyTeamEmployee;
import com.bramelor.tube.model.MyTeam;
import com.bramelor.tube.model.MyTeamDepartment;
import com.bramelor.tube.model.MyTeamDepartmentEmployee;
import com.bramelor.tube.model.MyTeamEmployee;
import com.bramelor.tube.model.MyTeamField;
import com.bramelor.tube.model.MyTeamProfileAuthorizations;
import com.bramelor.tube.model.MyTeamProfileBasicInfo;
import com.bramelor.tube.model.MyTeamProfileEmployeeExpatriationInfo;
import com.bramelor.tube.model.MyTeamProfileEmployeeInfo;
import com.bramelor.tube.utils.SharedPreferencesHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Wraps a Context so getString and SharedPreferencesHelper resolve through it; every item creator
 * built below calls back into this getString for its labels.
 */
public class MyTeamViewModel extends ContextWrapper implements Serializable {

    /**
     * SharedPreferences key under which departmentApiCall stores each department response as Gson
     * JSON and from which fetchDepartmentWithCache reads it back.
     */
    public static final String CACHE_DEPT_KEY = "MyTeamDepartments.cache";
    /**
     * Result of fetchExpatriationState: member state 1 maps to EXPATRIATION_IN, state 2 to
     * EXPATRIATION_OUT, any other state to NONE.
     */
    public enum Expatriation_Status
    {
        NONE,
        EXPATRIATION_IN,
        EXPATRIATION_OUT
    }
    //to BackStack
    private LinkedList<MyTeamTreeNode> backStack = new LinkedList<>();
    /**
     * Last authorizations received by requestEmployeeProfileAuthorize; null until that request
     * succeeds.
     */
    private MyTeamProfileAuthorizations mAuthorizations;
    //departments of tree
    private MyTeamDepartment.MyTeamDepartments departments;

    /**
     * Every failure handler null-checks the delegate, so failures are dropped without notice while
     * it is unset.
     */
    public void setDelegate(MyTeamViewModelDelegate delegate) {
        this.delegate = delegate;
    }

    private MyTeamViewModelDelegate delegate;

    /**
     * Called without a null check when employee info arrives, so it must be set before
     * requestEmployeeInfo succeeds.
     */
    private MyTeamViewModelValueDelegate valueDelegate;
    /**
     * Basic info stored by requestEmployeeProfileDetail; the item creators read it, so that
     * request should finish before requestEmployeeInfo or getMoreItems build items.
     */
    private MyTeamProfileBasicInfo currentSelectedProfileEmployee;
    /**
     * Set by requestEmployeeInfo with its employee ID overwritten by the requested number; reset
     * to null when that request fails with a non-network error.
     */
    private MyTeamProfileEmployeeInfo currentSelectedEmployee;
    /**
     * Set by requestEmployeeExpatriateInfo and read again by getMoreItems to build the full
     * expatriation change record.
     */
    private MyTeamProfileEmployeeExpatriationInfo currentSelectedExpatriationInfo;
    /**
     * Field visibility config fetched after the basic info in requestEmployeeProfileDetail and
     * handed to every item creator.
     */
    private MyTeamField myFieldConfig;

    //所有直屬下屬資料
    public BehaviorRelay<MyTeam.DirectMembers> immediatelyMembersSubject = BehaviorRelay.create();

    //subject for user select a employee(BehaviorRelay)
    public BehaviorRelay<IMyTeamEmployee> selectMyEmployeeSubject = BehaviorRelay.create();

    /**
     * Replays the latest authorizations to new subscribers; it always carries the same value as
     * the mAuthorizations field.
     */
    public BehaviorRelay<MyTeamProfileAuthorizations> authorizationSubject = BehaviorRelay.create();

    //subject for user search employee when viewing all IMMEDIATELY myteam employees
    public BehaviorRelay<MyTeamImmdiateSearchResult> immediatelyMembersSearchedSubject = BehaviorRelay.create();

    //subject for user search employee when viewing all Department myteam employees
    public PublishRelay<MyTeamDepartmentSearchResult> departmentSearchedSubject = PublishRelay.create();

    /**
     * subject for employee Profile of MyTeam
     */
    public PublishRelay<MyEmployeeProfileItem> employeeProfileSubject = PublishRelay.create();

    /**
     * Each panel relay is a PublishRelay, so a screen only gets item lists emitted after it
     * subscribes; requestEmployeeInfo or handleRequestEmployeeInfo fills the first eight,
     * requestEmployeeExpatriateInfo the last two.
     */
    public PublishRelay<List<MyEmployeeProfileDetailItem>> infoProfileViewerSubject = PublishRelay.create();
    public PublishRelay<List<MyEmployeeProfileDetailItem>> seniorityProfileViewerSubject = PublishRelay.create();
    public PublishRelay<List<MyEmployeeProfileDetailItem>> changeRecordProfileViewerSubject = PublishRelay.create();
    public PublishRelay<List<MyEmployeeProfileDetailItem>> workProfileViewerSubject = PublishRelay.create();
    public PublishRelay<List<MyEmployeeProfileDetailItem>> schoolProfileViewerSubject = PublishRelay.create();
    public PublishRelay<List<MyEmployeeProfileDetailItem>> certificateProfileViewerSubject = PublishRelay.create();
    public PublishRelay<List<MyEmployeeProfileDetailItem>> contactProfileViewerSubject = PublishRelay.create();
    public PublishRelay<List<MyEmployeeProfileDetailItem>> performanceProfileViewerSubject = PublishRelay.create();
    public PublishRelay<List<MyEmployeeProfileDetailItem>> expatriationInfoProfileViewerSubject = PublishRelay.create();
    public PublishRelay<List<MyEmployeeProfileDetailItem>> expatriationChangeRecordProfileViewerSubject = PublishRelay.create();

    /**
     * subject for currently went to which department in tree
     */
    public BehaviorSubject<MyTeamTreeNode> currentDepartmentLevelSubject = BehaviorSubject.create();

    /**
     * Collects every subscription made in this class; close() clears it.
     */
    private CompositeDisposable bag = new CompositeDisposable();

    /**
     * Panel type codes passed to getMoreItems; the expatriation codes reuse values 0 and 1, so a
     * type of 1 is handled as expatriation change records, not seniority.
     */
    public static final int TYPE_CELL_ORDER_INFO = 0;
    public static final int TYPE_CELL_ORDER_SENIORITY = 1;
    public static final int TYPE_CELL_ORDER_CHANGE_RECORD = 2;
    public static final int TYPE_CELL_ORDER_PERFORMANCE_RECORD = 3;
    public static final int TYPE_CELL_ORDER_WORK= 4;
    public static final int TYPE_CELL_ORDER_SCHOOL = 5;
    public static final int TYPE_CELL_ORDER_CERTIFICATE = 6;
    public static final int TYPE_CELL_ORDER_CONTACT = 7;
    public static final int TYPE_CELL_ORDER_EXPATRIATE_INFO = 0;
    public static final int TYPE_CELL_ORDER_EXPATRIATE_CHANGE_RECORD = 1;

    /**
     * Public static array that getLevelColors returns as-is, so a change made through either
     * reaches every instance.
     */
    public static String[] levelColor = new String[]{
            "#ff9800", "#607d8b", "#00c7b5", "#00b0ff", "#9575cd", "#f06292", "#ffc107", "#a1b1b8", "#4dd0e1", "#0288d1", "#b388ff", "#e91e63", "#fdd835", "#8bc34a"
    };

    /**
     * Breadth-first flattening of the department tree built by searchForDepartmentEmployee; both
     * lists are nulled whenever a new tree arrives so the next search flattens that tree.
     */
    private LinkedList<MyTeamDepartment> cacheFlatMapDepartments;
    private LinkedList<MyTeamDepartmentEmployee> cacheFlatMapDepartmentEmployees;


    /**
     * The context given here backs getString, resources and the SharedPreferences cache used
     * below.
     */
    public MyTeamViewModel(Context context) {
        super(context);
    }

    public void setValueDelegate(MyTeamViewModelValueDelegate valueDelegate) {
        this.valueDelegate = valueDelegate;
    }

    /**
     * 刷新直屬下屬,並將結果送到immediatelyMembersSubject
     */
    public void refreshMember(Fragment context) {
        FoundationAPIService foundationService = APIServiceSupportFactory.createFoundationService(this, context);

        // Errors split into NetworkErrorException, reported as onNetworkFail, and everything else,
        // reported as onApiFail; every request in this class uses the same split.
        bag.add(foundationService
                .getMyTeam()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(immediatelyMembers -> {
                    // The BehaviorRelay keeps this list as the source for the search, lookup and
                    // expatriation methods, which read it with getValue.
                    immediatelyMembersSubject.accept(immediatelyMembers);
                }, (throwable) -> {
                         if (throwable instanceof NetworkErrorException) {
                             if (delegate != null) delegate.onNetworkFail();
                         } else {
                             if (delegate != null) delegate.onApiFail();
                         }
                 }));
    }

    /*********************************************************************************/
    /************************************  部門  ************************************/
    /*********************************************************************************/

    /**
     * 獲取當前部門層級內的資料
     * 先從local disk取得資料Observable並發射Next,然後subject再API取得dept list(Cache機制)
     */
    public void fetchDepartmentWithCache(Fragment context) {
        // Built first but only subscribed later, either after the cached value is emitted or in
        // place of a failed cache read.
        Observable<MyTeamDepartment.MyTeamDepartments> observableApi = departmentApiCall(context);
        Observable<MyTeamDepartment.MyTeamDepartments> observableLocalStorage = Observable.create(emitter -> {
           try {
               // Reads whatever JSON the last successful departmentApiCall saved.
               String json = SharedPreferencesHelper.getInstance(this).getString(CACHE_DEPT_KEY, "");
               emitter.onNext(new Gson().fromJson(json, MyTeamDepartment.MyTeamDepartments.class));
               //끝나면 API로 요청
               observableApi.observeOn(AndroidSchedulers.mainThread()).subscribe(createDepartmentObserver());
               emitter.onComplete();
           }catch (Exception e){ //cache file read fail
               e.printStackTrace();
               // The error reaches onErrorResumeNext below, which subscribes to the API call
               // instead of the cache.
               emitter.onError(e);
           }
        });

        observableLocalStorage
            .onErrorResumeNext(observableApi) //if fail, do API call immediately
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createDepartmentObserver());
    }

    public void syncAndRefreshDepartment(Fragment context) {
        // Skips the cache read and goes straight to the API, whose response still overwrites the
        // stored JSON.
        departmentApiCall(context)
                .observeOn(AndroidSchedulers.mainThread())
                .map(depts -> {
                    // Drops the flattened search lists before the observer receives the new tree.
                    cacheFlatMapDepartmentEmployees = null;
                    cacheFlatMapDepartments = null;
                    return depts;
                })
                .subscribe(createDepartmentObserver());
    }


    /**
     * A new observer per subscription, so the cache path and the API path each register their own
     * Disposable in the bag.
     */
    private Observer<MyTeamDepartment.MyTeamDepartments> createDepartmentObserver(){
        return new Observer<MyTeamDepartment.MyTeamDepartments>() {
            @Override
            public void onSubscribe(Disposable d) {
                bag.add(d);
            }
            @Override
            public void onNext(MyTeamDepartment.MyTeamDepartments value) {
                // Replaces the tree used by lookups, navigation and search.
                departments = value;
                cacheFlatMapDepartmentEmployees = null;
                cacheFlatMapDepartments = null;

                // Synthetic root holding the top-level departments as children; the loop below
                // never sets its level.
                MyTeamDepartment root = new MyTeamDepartment();
                root.setChildren(departments);
                LinkedList<MyTeamDepartment> parentQueue = new LinkedList<>(departments);
                LinkedList<MyTeamDepartment> childrenQueue = new LinkedList<>();
                // Levels are assigned breadth-first: top-level departments get 1, their children
                // 2, and so on. Example: department A with child B, and B with child C, gives A
                // level 1, B level 2, C level 3.
                int currentLevel = 1;

                while(!parentQueue.isEmpty()){
                    MyTeamDepartment parent = parentQueue.poll();
                    parent.setDepartmentLevel(currentLevel);
                    if(parent.getChildren().size() > 0){
                        childrenQueue.addAll(parent.getChildren());
                    }

                    // Fires only when the current level is used up, which is what makes
                    // currentLevel rise by exactly one per depth while the gathered children
                    // become the next level.
                    if(parentQueue.isEmpty() && !childrenQueue.isEmpty()){
                        parentQueue.addAll(childrenQueue);
                        childrenQueue.clear(); //restore children queue to be parent
                        currentLevel += 1;
                    }
                }

                //如果是第一次取得資料,則直接next
                if(backStack.size() == 0) {
                    // The first load pushes the synthetic root as the bottom of the back stack.
                    next(root);
                }else{
                    // Later loads keep the current navigation position and re-emit the last node
                    // so the screen redraws it from the new tree.
                    currentDepartmentLevelSubject.onNext(backStack.peekLast());
                }
            }
            @Override
            public void onError(Throwable e) {
                if (e instanceof NetworkErrorException) {
                    if (delegate != null) delegate.onNetworkFail();
                } else {
                    if (delegate != null) delegate.onApiFail();
                }
            }
            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * Each successful response is written to SharedPreferences as JSON before being passed on;
     * nothing is written on failure.
     */
    private Observable<MyTeamDepartment.MyTeamDepartments> departmentApiCall(Fragment context){
        FoundationAPIService fondationService = APIServiceSupportFactory.createFoundationService(this, context);
        return fondationService.getPositionDepartment()
                .map(departments -> {
                    String json = new Gson().toJson(departments);
                    SharedPreferencesHelper.getInstance(MyTeamViewModel.this)
                            .putString(CACHE_DEPT_KEY, json);
                    return departments;
                });
    }

    /**
     * 根據node的部門ID,回傳對應的部門
     */
    public MyTeamDepartment fetchDepartmentFromNode(MyTeamTreeNode node) {

        // Level 0 is treated as the root: a fresh synthetic root over all top-level departments is
        // returned rather than a stored department.
        if(node.getLevel() == 0){ //first, root node
            MyTeamDepartment root = new MyTeamDepartment();
            root.setChildren(departments);
            return root;
        }

        // Breadth-first search comparing department IDs with the node's fromDeptId; the first
        // match at the shallowest depth wins, and null comes back when no department matches.
        LinkedList<MyTeamDepartment> deptQueue = new LinkedList<>(departments);
        while(!deptQueue.isEmpty()){
            MyTeamDepartment dept = deptQueue.poll();
            if(dept.getDepartmentId().equals(node.getFromDeptId())){
                return dept;
            }else{
                if(dept.getChildren().size() > 0){
                    deptQueue.addAll(dept.getChildren());
                }
            }
        }

        return null;
    }

    /**
     * 從直屬下屬當中獲取對應的Employee(員工可以是ExpatriationIn或是Out,或是NONE)
     */
    public Expatriation_Status fetchExpatriationState(String employeeId, int expatriationState) {

        // Reads the latest direct-member list, so refreshMember must have delivered one before
        // this is called.
        MyTeam.DirectMembers members = immediatelyMembersSubject.getValue();
        for (MyTeamEmployee member : members) {
            String eid = member.getEmployeeId();
            int state = member.getExpatriationState();
            // A member is identified by the pair of employee ID and expatriation state, not by ID
            // alone. So expatriationState picks which entry of that employee to match. Example: expatriationState 2
            // gives EXPATRIATION_OUT only if a member with that ID has state 2. Otherwise the
            // result is NONE.
            if (employeeId.equals(eid) && state == expatriationState) {
                // Since state equals expatriationState here, the result depends only on the
                // argument: 1 gives IN, 2 gives OUT, anything else NONE.
                switch (member.getExpatriationState()) {
                    case 1:
                        return Expatriation_Status.EXPATRIATION_IN;
                    case 2:
                        return Expatriation_Status.EXPATRIATION_OUT;
                    default:
                        return Expatriation_Status.NONE;
                }
            }
        }
        return Expatriation_Status.NONE;
    }

    /*********************************************************************************/
    /************************************  員工  ************************************/
    /*********************************************************************************/

    /**
     * 從直屬下屬中找回指定的員工,
     */
    public MyTeamEmployee findSummaryMemberFromImmediately(String employeeId, int expatriationState) {

        // Same pair match as fetchExpatriationState: an employee listed twice with different
        // expatriation states is found only under the state given, and null comes back when no
        // pair matches.
        MyTeam.DirectMembers members = this.immediatelyMembersSubject.getValue();

        for (MyTeamEmployee member : members) {
            String eid = member.getEmployeeId();
            int state = member.getExpatriationState();
            if (employeeId.equals(eid) && state == expatriationState) {
                return member;
            }
        }
        return null;
    }

    /**
     * 在部門樹中尋找指定的員工,採取Breadth-First Search
     */
    public MyTeamDepartmentEmployee findMemberFromDepartment(String employeeId)
    {
        /** step1. flatten anytree by breath search */
        LinkedList<MyTeamDepartment> parentQueue = new LinkedList<>(departments);
        // Step 1 lists every department in breadth-first order, so step 2 checks shallower
        // departments first and an employee placed in several departments is returned from the
        // shallowest one.
        LinkedList<MyTeamDepartment> flatTree = new LinkedList<>();

        while(!parentQueue.isEmpty())
        {
            MyTeamDepartment parent = parentQueue.poll();
            if(parent.getChildren().size() > 0){ parentQueue.addAll(parent.getChildren());}
            flatTree.add(parent);
        }

        /** step2. search for departments who contains the employee ID **/
        while(!flatTree.isEmpty()){
            MyTeamDepartment parent = flatTree.poll();
            // Departments without an employee list are skipped; null comes back if no department
            // holds the ID.
            if(parent.getEmployee() != null){
                for(MyTeamDepartmentEmployee e : parent.getEmployee())
                {
                    if(e.getEmployeeId().equals(employeeId)) {
                        return e;
                    }
                }
            }
        }

        return null;
    }

    /**
     * go Back to last Level node of the BackStack
     */
    public boolean back() {
        // Returns false when no node precedes the current one. Otherwise the last node is dropped and
        // the one before it becomes current.
        if(backStack.size() <= 1) return false;

        // Example: a stack of root, A, B becomes root, A, and A is emitted as the current node.
        backStack.pollLast();
        MyTeamTreeNode node = backStack.peekLast();
        currentDepartmentLevelSubject.onNext(node);
        return true;
    }

    /**
     * store current last work node in backStack by from next level's node data
     */
    public void next(MyTeamDepartment fromNode) {
        // The node records the department's level and ID; fetchDepartmentFromNode later uses that
        // ID to find the department again.
        int level = fromNode.getDepartmentLevel();
        MyTeamTreeNode node = new MyTeamTreeNode(level, fromNode.getDepartmentId());
        backStack.add(node);
        currentDepartmentLevelSubject.onNext(node);
    }

    /**
     * Like next(), just jump directly into another node but not storing node record IN backStack
     */
    public void into(MyTeamTreeNode node) {
        // Example: with a stack of root, A, calling into(X) and then back() removes A and emits
        // root, because X was never pushed.
        currentDepartmentLevelSubject.onNext(node);
    }

    public void selectMyEmployee(IMyTeamEmployee selectEmployee) {
        // A BehaviorRelay, so a screen that subscribes later still receives the last selected
        // employee.
        selectMyEmployeeSubject.accept(selectEmployee);
    }

    public MyTeamProfileAuthorizations getAuthorizations() {
        return mAuthorizations;
    }

    public void requestEmployeeProfileAuthorize(String employeeNumber, Fragment context) {
        FoundationAPIService foundationService = APIServiceSupportFactory.createFoundationService(this, context);

        bag.add(foundationService
                .getMyTeamProfileAuthorizations(employeeNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyTeamProfileAuthorizations>() {
                    @Override
                    public void accept(MyTeamProfileAuthorizations mAuthorizations) throws Exception {

                        // Stored before being emitted so getAuthorizations returns the same value
                        // that subscribers receive.
                        MyTeamViewModel.this.mAuthorizations = mAuthorizations;
                        MyTeamViewModel.this.authorizationSubject.accept(mAuthorizations);
                    }
                }, (throwable) -> {
                    if (throwable instanceof NetworkErrorException) {
                        if (delegate != null) delegate.onNetworkFail();
                    } else {
                        if (delegate != null) delegate.onApiFail();
                    }
                }));

    }

    /**
     * Get specify employee EmployeeInfo (超級麻煩的api...)
     */
    public void requestEmployeeInfo(String employeeNumber, Fragment context) {
        FoundationAPIService foundationService = APIServiceSupportFactory.createFoundationService(this, context);

        // subscribeOn moves the request onto the io scheduler; results come back on the main
        // thread.
        bag.add(foundationService
                .getMyTeamEmployeeInfo(employeeNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyTeamProfileEmployeeInfo>() {
                    @Override
                    public void accept(MyTeamProfileEmployeeInfo myTeamProfileNodeData) throws Exception {
                        MyTeamViewModel.this.currentSelectedEmployee = myTeamProfileNodeData;
                        //keep the requested employee ID on the info
                        MyTeamViewModel.this.currentSelectedEmployee.setEmployeeId(employeeNumber);
                        valueDelegate.onGotBusinessEmail(myTeamProfileNodeData.getBusinessEmail());
                        valueDelegate.onGotBusinessMobileNumber(myTeamProfileNodeData.getBusinessMobileNumber());

                        // Combines three pieces of state: basic info and field config from
                        // requestEmployeeProfileDetail and the info just received; if that earlier
                        // request has not finished, the creator gets null for the first two.
                        MyEmployeeProfileItemCreator itemCreator = new MyEmployeeProfileItemCreator
                                (currentSelectedProfileEmployee, currentSelectedEmployee, myFieldConfig) {
                            @Override
                            public String getString(int resId) {
                                return MyTeamViewModel.this.getString(resId);
                            }
                        };

                        // All eight panel relays get fresh lists, replacing whatever the previous
                        // employee showed.
                        infoProfileViewerSubject.accept(itemCreator.createInfoItems());
                        seniorityProfileViewerSubject.accept(itemCreator.createSeniorityItems());
                        changeRecordProfileViewerSubject.accept(itemCreator.createChangeRecordSummaryItems());
                        performanceProfileViewerSubject.accept(itemCreator.createPerformanceSummaryItems());
                        workProfileViewerSubject.accept(itemCreator.createWorkSummaryItems());
                        schoolProfileViewerSubject.accept(itemCreator.createSchoolSummaryItems());
                        certificateProfileViewerSubject.accept(itemCreator.createCertificateSummaryItems());
                        contactProfileViewerSubject.accept(itemCreator.createContactItems());
                    }
                }, (throwable) -> {
                    if (throwable instanceof NetworkErrorException) {
                        if (delegate != null) delegate.onNetworkFail();
                    } else {
                        Logger.d("Robin", "requestEmployeeInfo onApiFail");
                        // On a non-network failure the info is cleared and the panels are refilled
                        // from the basic info alone, so they do not keep lists from an earlier
                        // employee; a network failure leaves them as they were.
                        currentSelectedEmployee = null;
                        handleRequestEmployeeInfo();
                        if (delegate != null) delegate.onApiFail();
                    }
                }));
    }

    /**
     * get Employee expatriateInfo and transform to items for the expatriation panels
     */
    public void requestEmployeeExpatriateInfo(String employeeNumber, Fragment reactiveFragment) {
        FoundationAPIService foundationService = APIServiceSupportFactory.createFoundationService(this, reactiveFragment);
        bag.add(foundationService.getMyTeamEmployeeExpatriationInfo(employeeNumber)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MyTeamProfileEmployeeExpatriationInfo>() {
                    @Override
                    public void accept(MyTeamProfileEmployeeExpatriationInfo currentSelectedExpatriationInfo) throws Exception {
                        // Kept for getMoreItems, which builds the full expatriation change record
                        // from it.
                        MyTeamViewModel.this.currentSelectedExpatriationInfo = currentSelectedExpatriationInfo;

                        // This creator takes only the expatriation info and field config, so it
                        // does not depend on the employee info request.
                        MyEmployeeProfileItemCreator itemCreator = new MyEmployeeProfileItemCreator
                                (currentSelectedExpatriationInfo, myFieldConfig) {
                            @Override
                            public String getString(int resId) {
                                return MyTeamViewModel.this.getString(resId);
                            }
                        };

                        expatriationInfoProfileViewerSubject.accept(itemCreator.createExpatriateInfo());
                        expatriationChangeRecordProfileViewerSubject.accept(itemCreator.createExpatriateChangeRecordSummaryItems());
                    }
                }, (throwable) -> {
                    throwable.printStackTrace();
                    if (throwable instanceof NetworkErrorException) {
                        if (delegate != null) delegate.onNetworkFail();
                    } else {
                        if (delegate != null) delegate.onApiFail();
                    }
                }));
    }

    /**
     * request the employee basic info and the field config, then publish the profile item
     */
    public void requestEmployeeProfileDetail(String employeeNumber, Fragment context) {
        FoundationAPIService foundationService = APIServiceSupportFactory.createFoundationService(this, context);
        Observable<MyTeamProfileBasicInfo> basicInfoApi = foundationService.
                getMyTeamEmployeeBasicInfo(employeeNumber);

        // flatMap makes the two calls sequential: the config request starts only after the basic
        // info arrives, and a failure in either one ends in the error handler below.
        Observable<MyTeamField> basicInfo = basicInfoApi
                .flatMap(infoData -> {
                currentSelectedProfileEmployee = infoData; //kept for creating the profile items
                return foundationService.getCompanyConfigWithMyTeamProfile(); //My Profile Visible Data config
                });

        bag.add(basicInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyTeamField>() {
                    @Override
                    public void accept(MyTeamField myTeamField) throws Exception {
                        myFieldConfig = myTeamField;

                        //Complete and filed the EmployeeProfileItem all together
                        String positionTitle = currentSelectedProfileEmployee.getJobTitle();
                        // Example: number E01 and full name Ann give the text E01 / Ann.
                        String employeeID = String.format("%s / %s", currentSelectedProfileEmployee.getEmployeeNumber(), currentSelectedProfileEmployee.getEmployeeFullName());
                        String deptName = currentSelectedProfileEmployee.getDepartment();
                        String expatriationDeptName = currentSelectedProfileEmployee.getExpatriationDeptName();
                        MyEmployeeProfileItem mMyItem = new MyEmployeeProfileItem
                                (employeeID, deptName, expatriationDeptName, positionTitle, currentSelectedProfileEmployee.getPersonalPicture());

                        employeeProfileSubject.accept(mMyItem);
                    }
                }, (throwable) -> {
                    if (throwable instanceof NetworkErrorException) {
                        if (delegate != null) delegate.onNetworkFail();
                    } else {
                        if (delegate != null) delegate.onApiFail();
                    }
                }));
    }

    /**
     * 搜尋當前層級中會出現的所有員工(只在IMMEDIATE enabled)
     * 同時資料會丟到immediatelyMembersSearchedSubject subject
     */
    public void searchForImmediateEmployee(String searchText) {
        // Requires a member list already delivered by refreshMember.
        MyTeam.DirectMembers mems = immediatelyMembersSubject.getValue();
        ArrayList<MyTeamEmployee> members = new ArrayList<>();
        for (MyTeamEmployee employee : mems) {
            // Case-insensitive substring match on the name; members with a null or empty name
            // never match.
            if(!TextUtils.isEmpty(employee.getName()) &&
            employee.getName().toLowerCase().contains(searchText.toLowerCase()))
                members.add(employee);
        }

        MyTeamImmdiateSearchResult mSearchResult = new MyTeamImmdiateSearchResult(searchText, members);
        immediatelyMembersSearchedSubject.accept(mSearchResult);
    }

    public void cancelSearchForImmediateEmployee() {
        MyTeam.DirectMembers mems = immediatelyMembersSubject.getValue();
        // Re-emitting the same list restores the unfiltered view; nothing is emitted before
        // refreshMember has delivered a list.
        if(mems == null) return;
        immediatelyMembersSubject.accept(mems);
    }

    public void searchForDepartmentEmployee(String searchText) {

        // The flattened departments and employees are built once and reused by later searches.
        // Each newly loaded department tree resets both so the next search flattens it.
        if(cacheFlatMapDepartments == null && cacheFlatMapDepartmentEmployees == null) {
            // Flattens breadth-first, skipping null child lists and null employee lists, and
            // gathers every department and every employee in one pass.
            LinkedList<MyTeamDepartment> parentQueue = new LinkedList<>(departments);

            LinkedList<MyTeamDepartmentEmployee> flattenEmployees = new LinkedList<>();
            LinkedList<MyTeamDepartment> flattenDepartments = new LinkedList<>();

            while (!parentQueue.isEmpty()) {
                MyTeamDepartment parent = parentQueue.poll();
                flattenDepartments.add(parent);
                if (parent.getChildren() != null && parent.getChildren().size() > 0) {
                    parentQueue.addAll(parent.getChildren());
                }

                if (parent.getEmployee() != null && parent.getEmployee().size() > 0) {
                    flattenEmployees.addAll(parent.getEmployee());
                }
            }
            cacheFlatMapDepartments = flattenDepartments;
            cacheFlatMapDepartmentEmployees = flattenEmployees;
        }


        // Synthetic department holding the matches, sent with the result alongside the flat list
        // of search models.
        MyTeamDepartment newDepart = new MyTeamDepartment();
        List<MyTeamDepartment> newDeparts = new ArrayList<>();
        List<MyTeamDepartmentEmployee> newEmployees = new ArrayList<>();

        /** filter... */
        {
            for (MyTeamDepartment e : cacheFlatMapDepartments) {
                if (!TextUtils.isEmpty(e.getName()) &&
                        e.getName().toLowerCase().contains(searchText)) {
                    newDeparts.add(e);
                }
            }
            for (MyTeamDepartmentEmployee em : cacheFlatMapDepartmentEmployees) {
                if (!TextUtils.isEmpty(em.getAllName()) && em.getAllName().toLowerCase().contains(searchText)) {
                    // continue keeps an employee that matches on both full name and department
                    // name from being added twice.
                    newEmployees.add(em); continue;
                }
                if(!TextUtils.isEmpty(em.getDeptName()) && em.getDeptName().toLowerCase().contains(searchText)){
                    newEmployees.add(em);
                }
            }
        }

        newDepart.setChildren(newDeparts);
        newDepart.setEmployee(newEmployees);

        /** transform these all entity to ReactiveList supporting "cell type" **/
        ArrayList<MyDepartmentSearchModel> deptSearch = new ArrayList<>();
        for(MyTeamDepartment d : newDeparts){
            deptSearch.add(new MyDepartmentSearchModel(d, null));
        }
        for(MyTeamDepartmentEmployee e : newEmployees){
            deptSearch.add(new MyDepartmentSearchModel(null, e));
        }
        MyTeamDepartmentSearchResult searchResult = new MyTeamDepartmentSearchResult(searchText, deptSearch, newDepart);
        departmentSearchedSubject.accept(searchResult);
    }

    public void cancelSearchForDeparmentEmployee() {
        // Emits the bottom of the back stack, the root pushed on first load, without popping the
        // stack; a tree must have loaded first.
        currentDepartmentLevelSubject.onNext(backStack.get(0));
    }

    public LinkedHashMap<String, List<MyEmployeeProfileDetailItem>> getMoreItems(int type) {
        // Builds from the same stored state as requestEmployeeInfo, so it reflects the last
        // employee loaded.
        MyEmployeeProfileItemCreator itemCreator = new MyEmployeeProfileItemCreator
                (currentSelectedProfileEmployee, currentSelectedEmployee, myFieldConfig) {
            @Override
            public String getString(int resId) {
                return MyTeamViewModel.this.getString(resId);
            }
        };

        // Stays null for types with no matching case and for type 0, so callers must handle a null
        // result.
        LinkedHashMap<String, List<MyEmployeeProfileDetailItem>> items = null;
        switch (type) {
            case TYPE_CELL_ORDER_INFO:
                break;
            case TYPE_CELL_ORDER_CHANGE_RECORD:
                items = itemCreator.createChangeRecordItems();
                break;
            case TYPE_CELL_ORDER_PERFORMANCE_RECORD:
                items = itemCreator.createPerformanceItems();
                break;
            case TYPE_CELL_ORDER_WORK:
                items = itemCreator.createWorkItems();
                break;
            case TYPE_CELL_ORDER_SCHOOL:
                items = itemCreator.createSchoolItems();
                break;
            case TYPE_CELL_ORDER_CERTIFICATE:
                items = itemCreator.createCertificateItems();
                break;
            // Value 1, shared with TYPE_CELL_ORDER_SENIORITY, so both names land here.
            case TYPE_CELL_ORDER_EXPATRIATE_CHANGE_RECORD:
                MyEmployeeProfileItemCreator expatriationItemCreator = new MyEmployeeProfileItemCreator
                        (currentSelectedExpatriationInfo, myFieldConfig) {
                    @Override
                    public String getString(int resId) {
                        return MyTeamViewModel.this.getString(resId);
                    }
                };
                items = expatriationItemCreator.createExpatriateChangeRecordItems();
                break;
        }

        return items;
    }

    public MyTeamProfileBasicInfo getCurrentSelectedProfileEmployee() {
        return currentSelectedProfileEmployee;
    }

    public MyTeamProfileEmployeeInfo getCurrentSelectedEmployee() {
        return currentSelectedEmployee;
    }

    public String[] getLevelColors() {
        return levelColor;
    }

    public void close() {
        // clear disposes every tracked subscription but leaves the bag usable, so requests can be
        // made again after close.
        bag.clear();
    }

    /**
     * Used when employee info fails: info and seniority are rebuilt while currentSelectedEmployee
     * is null, and the other six panels get empty lists.
     */
    private void handleRequestEmployeeInfo() {
        MyEmployeeProfileItemCreator itemCreator = new MyEmployeeProfileItemCreator
                (currentSelectedProfileEmployee, currentSelectedEmployee, myFieldConfig) {
            @Override
            public String getString(int resId) {
                return MyTeamViewModel.this.getString(resId);
            }
        };

        infoProfileViewerSubject.accept(itemCreator.createInfoItems());
        seniorityProfileViewerSubject.accept(itemCreator.createSeniorityItems());
        changeRecordProfileViewerSubject.accept(new ArrayList<>());
        performanceProfileViewerSubject.accept(new ArrayList<>());
        workProfileViewerSubject.accept(new ArrayList<>());
        schoolProfileViewerSubject.accept(new ArrayList<>());
        certificateProfileViewerSubject.accept(new ArrayList<>());
        contactProfileViewerSubject.accept(new ArrayList<>());
    }
}
