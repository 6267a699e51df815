package com.ralvavia.rtb.shopmanage.activity;

class WorksModifyActivity$1 implements WorksModifyActivity.WorksModifyViewModel.Listener {
  final WorksModifyActivity this$0;

  WorksModifyActivity$1(WorksModifyActivity activity) {
    this.this$0 = activity;
  }

  @Override
  public void onSaveSuccess() {
    // -1 is Activity.RESULT_OK. It is set before finish so the caller receives it.
    this.this$0.setResult(-1);
    this.this$0.finish();
  }
}
