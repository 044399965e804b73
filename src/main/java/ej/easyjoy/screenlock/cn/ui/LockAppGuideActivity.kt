package ej.easyjoy.screenlock.cn.ui

import android.os.Bundle
import ej.easyjoy.easylocker.cn.databinding.ActivityLockAppGuideBinding

class LockAppGuideActivity : BaseActivity() {
    lateinit var binding: ActivityLockAppGuideBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLockAppGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backView.setOnClickListener { finish() }
        var layoutParam = binding.imageView1.layoutParams

        // Both guide images take the usable width less 30 px at a 3:2 shape. For example, 1080
        // gives 1050 by 700, and integer division drops any remainder.
        layoutParam.width = ViewUtils.getMaxWidth(this) - 30
        layoutParam.height = 2 * layoutParam.width / 3
        binding.imageView1.layoutParams = layoutParam

        layoutParam = binding.imageView2.layoutParams
        layoutParam.width = ViewUtils.getMaxWidth(this) - 30
        layoutParam.height = 2 * layoutParam.width / 3
        binding.imageView2.layoutParams = layoutParam
    }
}
