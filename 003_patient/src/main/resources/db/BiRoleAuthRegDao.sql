-- role -> permission links (RoleAuthRegBO)
CREATE TABLE IF NOT EXISTS ps_role_auth_reg (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  status INT NULL,
  auth_id VARCHAR(64) NULL,
  role_id VARCHAR(64) NULL,
  PRIMARY KEY (id),
  KEY idx_role_auth_role (role_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
